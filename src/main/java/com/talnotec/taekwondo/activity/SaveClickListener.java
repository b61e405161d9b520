/*
 * Holds the goal screen so that a click can call its save step. The debouncing base class decides
 * which clicks reach doClick.
 */
package com.talnotec.taekwondo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends save button clicks to SetGoalActivity.saveGoal through a DebouncingOnClickListener.
 */
public final class SaveClickListener extends DebouncingOnClickListener {
  public final SetGoalActivity activity;

  public SaveClickListener(SetGoalActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.saveGoal();
  }
}
