package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import binding.ButterKnifeHelper;

public class ReminderFirstSetupFragment_ViewBinding implements Unbinder {
  /**
   * Ids npkHour and npkMinute map to fields of the same name, and both views must be NumberPicker.
   */
  public ReminderFirstSetupFragment_ViewBinding(ReminderFirstSetupFragment target, View source) {
    target.npkHour = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.npkHour, source, "field 'npkHour'"), R.id.npkHour, "field 'npkHour'", NumberPicker.class);
    target.npkMinute = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.npkMinute, source, "field 'npkMinute'"), R.id.npkMinute, "field 'npkMinute'", NumberPicker.class);
  }
}
