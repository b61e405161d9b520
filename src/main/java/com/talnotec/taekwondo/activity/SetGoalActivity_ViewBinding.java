/*
 * Binds SetGoalActivity's goal picker and first-day spinner from the root view and routes
 * save-button clicks through a SaveClickListener. unbind removes that listener again.
 */
package com.talnotec.taekwondo.activity;

import android.view.View;
import android.widget.NumberPicker;
import android.widget.Spinner;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class SetGoalActivity_ViewBinding implements Unbinder {
  public View saveButton;

  public SetGoalActivity_ViewBinding(final SetGoalActivity target, View source) {
    // Both fields must exist with the right type. A missing id or a different widget class makes
    // the constructor throw before the save button is wired.
    target.npkWeekGoal = Utils.castView(Utils.findRequiredView(source, R.id.npkWeekGoal, "field 'npkWeekGoal'"), R.id.npkWeekGoal, "field 'npkWeekGoal'", NumberPicker.class);
    target.spFirstDayOfWeek = Utils.castView(Utils.findRequiredView(source, R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'"), R.id.spFirstDayOfWeek, "field 'spFirstDayOfWeek'", Spinner.class);
    View view = Utils.findRequiredView(source, R.id.btn_save, "method 'saveGoal'");
    saveButton = view;
    view.setOnClickListener(new SaveClickListener(target));
  }

  @Override
  public void unbind() {
    saveButton.setOnClickListener(null);
    saveButton = null;
  }
}
