package com.talnotec.taekwondo.activity;

import android.view.View;

import binder.DebouncingClickListener;

/**
 * Sends save button clicks to SetGoalActivity.saveGoal through a DebouncingClickListener.
 */
public final class SaveClickListener extends DebouncingClickListener {
  public final SetGoalActivity activity;

  public SaveClickListener(SetGoalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.saveGoal();
  }
}
