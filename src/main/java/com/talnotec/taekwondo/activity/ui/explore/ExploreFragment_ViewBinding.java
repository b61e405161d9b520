/*
 * Binds ExploreFragment's list and loading indicator from the fragment's root view. It also loads
 * the challenge program integer array from resources into the same target.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class ExploreFragment_ViewBinding implements Unbinder {
  public ExploreFragment_ViewBinding(ExploreFragment target, View source) {
    target.mExploreList = Utils.castView(Utils.findRequiredView(source, R.id.rc_explore, "field 'mExploreList'"), R.id.rc_explore, "field 'mExploreList'", RecyclerView.class);
    target.mLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'mLoading'"), R.id.progressBar, "field 'mLoading'", ProgressBar.class);
    // The array is read through the root view's context, so it comes from the resources of that
    // context's configuration.
    target.mListChallenge = source.getContext().getResources().getIntArray(R.array.arr_challenge_program);
  }

  @Override
  public void unbind() {
  }
}
