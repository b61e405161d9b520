package com.talnotec.taekwondo.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;

import binding.ButterKnifeHelper;
import binding.DebouncingClickListener;

/**
 * Binds RestFragment's fields and click handlers. Every id is required, so a layout without one of
 * them fails at bind time.
 */
public class RestFragment_ViewBinding implements Unbinder {
  public View exerciseNameView;
  public View skipView;
  public View addTimeView;

  public RestFragment_ViewBinding(final RestFragment target, View source) {
    target.mVideoView = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.videoView, source, "field 'mVideoView'"), R.id.videoView,
        "field 'mVideoView'", CustomVideoView.class);
    target.mProgressCount = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.txt_workout_count, source, "field 'mProgressCount'"),
        R.id.txt_workout_count, "field 'mProgressCount'", TextView.class);
    View view = ButterKnifeHelper.findRequiredView(R.id.txt_exercise_name, source,
        "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = ButterKnifeHelper.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'",
        TextView.class);
    exerciseNameView = view;
    // Clicks on the exercise name, skip and add-time views all go to target.onClick. That switch
    // needs a case for each of these ids, or the click does nothing.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mExerciseCount = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.txt_exercise_count, source, "field 'mExerciseCount'"),
        R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mRestTimeProgress = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.rest_progress, source, "field 'mRestTimeProgress'"),
        R.id.rest_progress, "field 'mRestTimeProgress'", ArcProgress.class);
    target.mAdBanner = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.adView, source, "field 'mAdBanner'"), R.id.adView,
        "field 'mAdBanner'", AdView.class);
    target.mBreak = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.txt_break, source, "field 'mBreak'"), R.id.txt_break,
        "field 'mBreak'", TextView.class);
    view = ButterKnifeHelper.findRequiredView(R.id.txt_skip, source, "field 'mSkip' and method 'onClick'");
    // mSkip must be bound before the fragment applies its gradient shader to the text paint.
    target.mSkip = ButterKnifeHelper.castView(view, R.id.txt_skip, "field 'mSkip'", TextView.class);
    skipView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // txt_add_time gets only a click handler. RestFragment has no field for it, and the view is
    // kept in addTimeView.
    view = ButterKnifeHelper.findRequiredView(R.id.txt_add_time, source, "method 'onClick'");
    addTimeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }
}
