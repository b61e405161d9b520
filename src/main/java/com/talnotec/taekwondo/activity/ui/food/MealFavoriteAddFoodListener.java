package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MealFavoriteAddFoodListener extends DebouncingOnClickListener {
  public final MealFavoriteFragment fragment;

  public MealFavoriteAddFoodListener(MealFavoriteFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Forwards each click handed down by the superclass to the fragment's addFood. The view is
   * ignored.
   */
  @Override
  public final void doClick(View view) {
    fragment.addFood();
  }
}
