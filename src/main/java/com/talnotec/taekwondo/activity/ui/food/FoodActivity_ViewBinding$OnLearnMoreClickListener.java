/*
 * Forwards a click on the learn-more view to FoodActivity.onClick, passing the clicked view
 * through, after the debouncing base class filters out rapid repeat clicks.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FoodActivity_ViewBinding$OnLearnMoreClickListener extends DebouncingOnClickListener {
  public final FoodActivity activity;

  public FoodActivity_ViewBinding$OnLearnMoreClickListener(FoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onClick(view);
  }
}
