/*
 * Binds RestFragment's eight annotated fields from the inflated rest layout and routes taps on the
 * exercise name, skip and add-time views to its onClick(View) through debouncing listeners.
 * ButterKnife.bind finds this class by the target's class name and calls the constructor. Each
 * bind in RestFragment, including the one after a configuration change, therefore builds a new
 * instance and overwrites the fields.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class RestFragment_ViewBinding implements Unbinder {
  public View exerciseNameView;
  public View skipView;
  public View addTimeView;

  /**
   * Each lookup throws with the quoted description if the id is missing or the view has another
   * type, so a layout without one of these ids fails on bind.
   */
  public RestFragment_ViewBinding(final RestFragment target, View source) {
    target.mVideoView = Utils.castView(
        Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView,
        "field 'mVideoView'", CustomVideoView.class);
    target.mProgressCount = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgressCount'"),
        R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
    // Looked up once because the same view fills mExerciseName and takes a click.
    View view = Utils.findRequiredView(source, R.id.txt_exercise_name,
        "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'",
        TextView.class);
    exerciseNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExerciseCount = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"),
        R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mRestTimeProgress = Utils.castView(
        Utils.findRequiredView(source, R.id.rest_progress, "field 'mRestTimeProgress'"),
        R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
    // The banner must be an AdView, since RestFragment calls loadAd on it.
    target.mAdBanner = Utils.castView(
        Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView,
        "field 'mAdBanner'", AdView.class);
    target.mBreak = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_break, "field 'mBreak'"), R.id.txt_break,
        "field 'mBreak'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_skip, "field 'mSkip' and method 'onClick'");
    target.mSkip = Utils.castView(view, R.id.txt_skip, "field 'mSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Add-time has a listener but no RestFragment field, so only this class's holder field keeps
    // it.
    view = Utils.findRequiredView(source, R.id.txt_add_time, "method 'onClick'");
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
  }
}
