package com.talnotec.taekwondo.activity.ui.premium;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Passes the tapped yearly row to the onClick shared by all premium tap targets.
 */
public final class YearlyClickListener extends DebouncingClickListener {
  public final PremiumActivity activity;

  public YearlyClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onDebouncedClick(View view) {
    activity.onClick(view);
  }
}
