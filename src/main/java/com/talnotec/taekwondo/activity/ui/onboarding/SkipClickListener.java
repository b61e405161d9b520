/*
 * Passes each tap on the onboarding skip view that the debouncing base class lets through to the
 * activity's skip method.
 */
package com.talnotec.taekwondo.activity.ui.onboarding;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class SkipClickListener extends DebouncingOnClickListener {
  public final BoardingActivity activity;

  public SkipClickListener(BoardingActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.skip();
  }
}
