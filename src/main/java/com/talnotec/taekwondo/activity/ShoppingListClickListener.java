package com.talnotec.taekwondo.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Sends shopping list button clicks to DietActivity.onClick through a DebouncingOnClickListener.
 */
public final class ShoppingListClickListener extends DebouncingOnClickListener {
  public final DietActivity activity;

  public ShoppingListClickListener(DietActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void doClick(View view) {
      activity.onClick();
  }
}
