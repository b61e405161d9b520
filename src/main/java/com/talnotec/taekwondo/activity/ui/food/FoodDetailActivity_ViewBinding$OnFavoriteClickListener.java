/*
 * Forwards a click on the food detail screen's favorite image to
 * FoodDetailActivity.changeFavorite, once the debouncing base class has dropped rapid repeat
 * clicks.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class FoodDetailActivity_ViewBinding$OnFavoriteClickListener extends DebouncingOnClickListener {
  public final FoodDetailActivity activity;

  public FoodDetailActivity_ViewBinding$OnFavoriteClickListener(FoodDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.changeFavorite();
  }
}
