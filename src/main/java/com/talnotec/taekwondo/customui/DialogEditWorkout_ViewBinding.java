/*
 * Binds DialogEditWorkout's rep picker from the inflated layout and attaches debouncing listeners
 * to its Cancel and OK buttons. Both listeners call target.onClick, which tells the buttons apart
 * by id. A missing id or a wrong view type throws during construction, and unbind is empty.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DialogEditWorkout_ViewBinding implements Unbinder {
  public View cancelView;
  public View okView;

  public DialogEditWorkout_ViewBinding(final DialogEditWorkout target, View source) {
    target.numberPicker = Utils.castView(
        Utils.findRequiredView(source, R.id.npk_reps_number, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
    cancelView = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClick'");
    cancelView.setOnClickListener(new DialogEditWorkoutCancelListener(target));
    okView = Utils.findRequiredView(source, R.id.btn_ok, "method 'onClick'");
    okView.setOnClickListener(new DialogEditWorkoutOkListener(target));
  }

  public void unbind() {
  }
}
