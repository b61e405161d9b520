/*
 * Gives HotFragment the same bindings as the explore fragment: the rc_explore list, the
 * progressBar indicator and the arr_challenge_program integer array.
 */
package com.talnotec.taekwondo.activity.ui.explore;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class HotFragment_ViewBinding implements Unbinder {
  public HotFragment_ViewBinding(HotFragment target, View source) {
    target.mExploreList = Utils.castView(Utils.findRequiredView(source, R.id.rc_explore, "field 'mExploreList'"), R.id.rc_explore, "field 'mExploreList'", RecyclerView.class);
    target.mLoading = Utils.castView(Utils.findRequiredView(source, R.id.progressBar, "field 'mLoading'"), R.id.progressBar, "field 'mLoading'", ProgressBar.class);
    target.mListChallenge = source.getContext().getResources().getIntArray(R.array.arr_challenge_program);
  }

  /**
   * Empty because the constructor attaches no listeners; the fields set on the target are left in
   * place.
   */
  @Override
  public void unbind() {
  }
}
