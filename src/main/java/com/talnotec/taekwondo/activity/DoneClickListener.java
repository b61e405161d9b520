/*
 * Forwards done-button clicks to the meal detail screen's confirmation dialog, with repeated
 * clicks filtered by the debouncing base class.
 */
package com.talnotec.taekwondo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends done button clicks to MealDetailActivity.showDialogDone through a DebouncingOnClickListener.
 */
public final class DoneClickListener extends DebouncingOnClickListener {
  public final MealDetailActivity activity;

  public DoneClickListener(MealDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      // Runs only for clicks the base class lets through.
      activity.showDialogDone();
  }
}
