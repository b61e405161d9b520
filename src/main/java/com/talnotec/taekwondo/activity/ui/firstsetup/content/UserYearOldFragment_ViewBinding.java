/*
 * Fills the age fragment's npYearOld field, throwing if the view with that id is missing or is not
 * a NumberPicker.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class UserYearOldFragment_ViewBinding implements Unbinder {
  public UserYearOldFragment_ViewBinding(UserYearOldFragment target, View source) {
    target.npYearOld = Utils.castView(Utils.findRequiredView(source, R.id.npYearOld, "field 'npYearOld'"), R.id.npYearOld, "field 'npYearOld'", NumberPicker.class);
  }

  @Override
  public void unbind() {
  }
}
