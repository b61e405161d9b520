package com.talnotec.taekwondo.activity.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HomeFoodListener extends DebouncingOnClickListener {
  public final HomeFragment fragment;

  public HomeFoodListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Passes the clicked view on so HomeFragment.onClick can identify the food row.
   */
  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
