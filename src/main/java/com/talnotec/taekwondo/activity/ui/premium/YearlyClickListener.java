/*
 * Passes a debounced tap on the yearly plan row to the activity's shared onClick, along with the
 * tapped view.
 */
package com.talnotec.taekwondo.activity.ui.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class YearlyClickListener extends DebouncingOnClickListener {
  public final PremiumActivity activity;

  public YearlyClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
