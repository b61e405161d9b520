package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.NumberPicker;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import u2.c_2;

public class DialogEditWorkout_ViewBinding implements Unbinder {
  public View cancelView;
  public View okView;

  /**
   * Binds the reps picker. Ok and cancel share target.onClick, which tells them apart by id.
   */
  public DialogEditWorkout_ViewBinding(final DialogEditWorkout target, View source) {
    target.numberPicker = c_2.a(
        c_2.b(R.id.npk_reps_number, source, "field 'numberPicker'"), R.id.npk_reps_number, "field 'numberPicker'", NumberPicker.class);
    cancelView = c_2.b(R.id.btn_cancel, source, "method 'onClick'");
    cancelView.setOnClickListener(new DialogEditWorkoutCancelListener(target));
    okView = c_2.b(R.id.btn_ok, source, "method 'onClick'");
    okView.setOnClickListener(new DialogEditWorkoutOkListener(target));
  }

  public void unbind() {
  }
}
