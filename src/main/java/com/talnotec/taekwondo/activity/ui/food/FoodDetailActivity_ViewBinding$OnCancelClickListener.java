package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the food detail screen's cancel view to FoodDetailActivity.cancelFood, once
 * the debouncing base class has dropped rapid repeat clicks.
 */
public final class FoodDetailActivity_ViewBinding$OnCancelClickListener extends DebouncingOnClickListener {
  public final FoodDetailActivity activity;

  public FoodDetailActivity_ViewBinding$OnCancelClickListener(FoodDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.cancelFood();
  }
}
