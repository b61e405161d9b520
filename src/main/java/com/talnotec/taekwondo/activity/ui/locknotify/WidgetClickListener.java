/*
 * Passes each tap on the lock screen widget area that the debouncing base class lets through to
 * goApp, the same target as the start button.
 */
package com.talnotec.taekwondo.activity.ui.locknotify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class WidgetClickListener extends DebouncingOnClickListener {
  public final LockScreenActivity activity;

  public WidgetClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.goApp();
  }
}
