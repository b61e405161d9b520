/*
 * Passes each tap on the onboarding next view that the debouncing base class lets through to the
 * activity's nextIntro method.
 */
package com.talnotec.taekwondo.activity.ui.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class NextIntroClickListener extends DebouncingOnClickListener {
  public final BoardingActivity activity;

  public NextIntroClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.nextIntro();
  }
}
