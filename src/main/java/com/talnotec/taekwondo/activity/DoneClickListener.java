package com.talnotec.taekwondo.activity;

import android.view.View;

import binder.DebouncingClickListener;

/**
 * Sends done button clicks to MealDetailActivity.showDialogDone through a DebouncingClickListener.
 */
public final class DoneClickListener extends DebouncingClickListener {
  public final MealDetailActivity activity;

  public DoneClickListener(MealDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.showDialogDone();
  }
}
