package com.talnotec.taekwondo.activity.ui.home;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HomeExploreListener extends DebouncingOnClickListener {
  public final HomeFragment fragment;

  public HomeExploreListener(HomeFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Passes the clicked view on so HomeFragment.onClick can identify the explore button.
   */
  @Override
  public final void doClick(View view) {
    fragment.onClick(view);
  }
}
