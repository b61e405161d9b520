package com.talnotec.taekwondo.activity.ui.onboarding;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards onboarding next taps to nextIntro, which receives no view.
 */
public final class NextIntroClickListener extends DebouncingClickListener {
  public final BoardingActivity activity;

  public NextIntroClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.nextIntro();
  }
}
