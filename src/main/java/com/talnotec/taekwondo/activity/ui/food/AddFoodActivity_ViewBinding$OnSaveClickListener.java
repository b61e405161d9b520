/*
 * Forwards a click on the add-food screen's save view to AddFoodActivity.onSaveFood, after the
 * ButterKnife debouncing base class has filtered out rapid repeat clicks.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddFoodActivity_ViewBinding$OnSaveClickListener extends DebouncingOnClickListener {
  public final AddFoodActivity activity;

  public AddFoodActivity_ViewBinding$OnSaveClickListener(AddFoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onSaveFood();
  }
}
