package com.talnotec.taekwondo.activity.ui.locknotify;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards start button taps to goApp; the tapped view is ignored.
 */
public final class StartClickListener extends DebouncingClickListener {
  public final LockScreenActivity activity;

  public StartClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.goApp();
  }
}
