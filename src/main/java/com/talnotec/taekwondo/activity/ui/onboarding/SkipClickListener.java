package com.talnotec.taekwondo.activity.ui.onboarding;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards onboarding skip taps to skip; the tapped view is ignored.
 */
public final class SkipClickListener extends DebouncingClickListener {
  public final BoardingActivity activity;

  public SkipClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.skip();
  }
}
