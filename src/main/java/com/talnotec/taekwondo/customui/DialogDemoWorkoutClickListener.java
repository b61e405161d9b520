package com.talnotec.taekwondo.customui;

import android.view.View;

import u2.b_2;

/**
 * Passes clicks to DialogDemoWorkout.onClick, which checks the view id.
 */
public final class DialogDemoWorkoutClickListener extends b_2 {
  public final DialogDemoWorkout workout;

  public DialogDemoWorkoutClickListener(DialogDemoWorkout workout) {
    this.workout = workout;
  }

  @Override
  public final void a(View view) {
    workout.onClick(view);
  }
}
