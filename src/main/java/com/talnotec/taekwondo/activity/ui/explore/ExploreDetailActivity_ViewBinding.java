/*
 * Fills ExploreDetailActivity's RecyclerView field from the given root view. It registers no
 * listeners, so unbind has nothing to undo.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class ExploreDetailActivity_ViewBinding implements Unbinder {
  public ExploreDetailActivity_ViewBinding(ExploreDetailActivity target, View source) {
    // Throws if rc_detail_explore is missing or is not a RecyclerView.
    target.mDetailExploreRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_detail_explore, "field 'mDetailExploreRc'"), R.id.rc_detail_explore, "field 'mDetailExploreRc'", RecyclerView.class);
  }

  @Override
  public void unbind() {
  }
}
