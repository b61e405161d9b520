/*
 * Passes a debounced tap on the lifetime plan row to the activity's shared onClick, along with the
 * view that was tapped.
 */
package com.talnotec.taekwondo.activity.ui.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LifetimeClickListener extends DebouncingOnClickListener {
  public final PremiumActivity activity;

  public LifetimeClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
