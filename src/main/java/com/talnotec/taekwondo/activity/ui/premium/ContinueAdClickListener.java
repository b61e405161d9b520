/*
 * Passes a debounced tap on the continue-with-ad view to the activity's shared onClick, along with
 * the view, as every premium listener does.
 */
package com.talnotec.taekwondo.activity.ui.premium;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ContinueAdClickListener extends DebouncingOnClickListener {
  public final PremiumActivity activity;

  public ContinueAdClickListener(PremiumActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
