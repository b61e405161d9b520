/*
 * Passes each tap on the lock screen's close view that ButterKnife's debouncing base class lets
 * through to the activity's close method.
 */
package com.talnotec.taekwondo.activity.ui.locknotify;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class CloseClickListener extends DebouncingOnClickListener {
  public final LockScreenActivity activity;

  public CloseClickListener(LockScreenActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.close();
  }
}
