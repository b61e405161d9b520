/*
 * Forwards debounced clicks on the edit dialog's Cancel button to DialogEditWorkout.onClick, which
 * only dismisses on btn_cancel.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogEditWorkoutCancelListener extends DebouncingOnClickListener {
  public final DialogEditWorkout workout;

  public DialogEditWorkoutCancelListener(DialogEditWorkout workout) {
    this.workout = workout;
  }

  @Override
  public final void doClick(View view) {
    workout.onClick(view);
  }
}
