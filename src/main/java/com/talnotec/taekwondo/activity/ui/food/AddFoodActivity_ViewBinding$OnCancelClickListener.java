/*
 * Forwards a click on the add-food screen's cancel view to AddFoodActivity.onCancel, after the
 * ButterKnife debouncing base class has filtered out rapid repeat clicks.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class AddFoodActivity_ViewBinding$OnCancelClickListener extends DebouncingOnClickListener {
  public final AddFoodActivity activity;

  public AddFoodActivity_ViewBinding$OnCancelClickListener(AddFoodActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
    activity.onCancel();
  }
}
