package com.talnotec.taekwondo.activity.ui.premium;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Passes the tapped monthly row to the onClick shared by all premium tap targets.
 */
public final class MonthlyClickListener extends DebouncingClickListener {
  public final PremiumActivity activity;

  public MonthlyClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onClick(view);
  }
}
