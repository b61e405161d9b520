package com.talnotec.taekwondo.activity.ui.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import binder.ButterKnifeHelper;

/**
 * Binds only the detail list. unbind() has nothing to release because no listener is set.
 */
public class ExploreDetailActivity_ViewBinding implements Unbinder {
  public ExploreDetailActivity_ViewBinding(ExploreDetailActivity target, View source) {
    target.mDetailExploreRc = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rc_detail_explore, source, "field 'mDetailExploreRc'"), R.id.rc_detail_explore, "field 'mDetailExploreRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
