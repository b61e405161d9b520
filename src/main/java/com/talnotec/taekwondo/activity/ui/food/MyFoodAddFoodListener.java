package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyFoodAddFoodListener extends DebouncingOnClickListener {
  public final MyFoodActivity activity;

  public MyFoodAddFoodListener(MyFoodActivity activity) {
    this.activity = activity;
  }

  /**
   * Routes the click to the activity's addFood. The clicked view is not used.
   */
  @Override
  public final void doClick(View view) {
    activity.addFood();
  }
}
