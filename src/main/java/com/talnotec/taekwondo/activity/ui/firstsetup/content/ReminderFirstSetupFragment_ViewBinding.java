/*
 * Fills the reminder fragment's hour and minute picker fields from the inflated view; either
 * lookup throws if its id is absent or the view is not a NumberPicker.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {
  public ReminderFirstSetupFragment_ViewBinding(ReminderFirstSetupFragment target, View source) {
    target.npkHour = Utils.castView(Utils.findRequiredView(source, R.id.npkHour, "field 'npkHour'"), R.id.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = Utils.castView(Utils.findRequiredView(source, R.id.npkMinute, "field 'npkMinute'"), R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }

  @Override
  public void unbind() {
  }
}
