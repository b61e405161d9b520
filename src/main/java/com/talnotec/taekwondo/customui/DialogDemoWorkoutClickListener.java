/*
 * Forwards debounced clicks on the demo dialog's close button to DialogDemoWorkout.onClick, with
 * DebouncingOnClickListener dropping rapid repeat clicks.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogDemoWorkoutClickListener extends DebouncingOnClickListener {
  public final DialogDemoWorkout workout;

  public DialogDemoWorkoutClickListener(DialogDemoWorkout workout) {
    this.workout = workout;
  }

  @Override
  public final void doClick(View view) {
    workout.onClick(view);
  }
}
