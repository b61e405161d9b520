/*
 * Forwards a click on the food detail screen's save view to FoodDetailActivity.saveFood, after the
 * debouncing base class drops rapid repeat clicks.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FoodDetailActivity_ViewBinding$OnSaveClickListener extends DebouncingOnClickListener {
  public final FoodDetailActivity activity;

  public FoodDetailActivity_ViewBinding$OnSaveClickListener(FoodDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.saveFood();
  }
}
