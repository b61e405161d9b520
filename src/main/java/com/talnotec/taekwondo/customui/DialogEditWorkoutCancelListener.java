package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes cancel clicks to DialogEditWorkout.onClick.
 */
public final class DialogEditWorkoutCancelListener extends b_2 {
  public final DialogEditWorkout workout;

  public DialogEditWorkoutCancelListener(DialogEditWorkout workout) {
    this.workout = workout;
  }

  @Override
  public final void a(View view) {
    workout.onClick(view);
  }
}
