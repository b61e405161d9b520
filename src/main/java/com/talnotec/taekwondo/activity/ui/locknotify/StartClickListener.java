/*
 * Passes each tap on the lock screen's start button that the debouncing base class lets through to
 * the activity's goApp method.
 */
package com.talnotec.taekwondo.activity.ui.locknotify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class StartClickListener extends DebouncingOnClickListener {
  public final LockScreenActivity activity;

  public StartClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.goApp();
  }
}
