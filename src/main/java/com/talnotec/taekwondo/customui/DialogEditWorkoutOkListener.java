/*
 * Forwards debounced clicks on the edit dialog's OK button to DialogEditWorkout.onClick, which
 * dismisses and reports the action.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DialogEditWorkoutOkListener extends DebouncingOnClickListener {
  public final DialogEditWorkout workout;

  public DialogEditWorkoutOkListener(DialogEditWorkout workout) {
    this.workout = workout;
  }

  @Override
  public final void doClick(View view) {
    workout.onClick(view);
  }
}
