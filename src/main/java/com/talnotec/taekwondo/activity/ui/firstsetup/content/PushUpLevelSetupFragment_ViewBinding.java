/*
 * Fills the level fragment's radioGroup field from the inflated view, throwing an exception that
 * names radioGroup if rd_push_level is missing or is not a RadioGroup.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class PushUpLevelSetupFragment_ViewBinding implements Unbinder {
  public PushUpLevelSetupFragment_ViewBinding(PushUpLevelSetupFragment target, View source) {
    target.radioGroup = Utils.castView(Utils.findRequiredView(source, R.id.rd_push_level, "field 'radioGroup'"), R.id.rd_push_level, "field 'radioGroup'", RadioGroup.class);
  }

  @Override
  public void unbind() {
  }
}
