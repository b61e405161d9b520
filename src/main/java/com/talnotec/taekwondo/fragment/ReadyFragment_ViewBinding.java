package com.talnotec.taekwondo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;

import binding.ButterKnifeHelper;
import binding.DebouncingClickListener;

/**
 * Binds ReadyFragment's fields and click handlers to views in the inflated layout. Every lookup is
 * required, so each id used here must exist in that layout. The public View fields keep the views
 * that this binding gave listeners.
 */
public class ReadyFragment_ViewBinding implements Unbinder {
  public View exerciseNameView;
  public View addTimeView;
  public View pauseView;
  public View previousView;
  public View nextView;
  public View doneView;
  public View speedView;
  public View settingView;
  public View rotateView;

  public ReadyFragment_ViewBinding(final ReadyFragment target, View source) {
    target.mVideoView = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.videoView, source, "field 'mVideoView'"), R.id.videoView,
        "field 'mVideoView'", CustomVideoView.class);
    View view = ButterKnifeHelper.findRequiredView(R.id.txt_exercise_name, source,
        "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = ButterKnifeHelper.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'",
        TextView.class);
    exerciseNameView = view;
    // Every click listener here forwards to the same target.onClick. That method has to tell views
    // apart by their id, so each clickable id bound here needs a matching case there.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWorkoutCountDown = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.txt_time, source, "field 'mWorkoutCountDown'"), R.id.txt_time,
        "field 'mWorkoutCountDown'", TextView.class);
    view = ButterKnifeHelper.findRequiredView(R.id.txt_add_time, source, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = ButterKnifeHelper.castView(view, R.id.txt_add_time, "field 'mAddTime'", TextView.class);
    addTimeView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ButterKnifeHelper.findRequiredView(R.id.img_pause, source, "field 'mPause' and method 'onClick'");
    // This call only checks that img_pause is an ImageView. The result is not stored on the
    // target, so the fragment sees this view only as the argument of onClick.
    ButterKnifeHelper.castView(view, R.id.img_pause, "field 'mPause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ButterKnifeHelper.findRequiredView(R.id.img_previous, source, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = ButterKnifeHelper.castView(view, R.id.img_previous, "field 'mPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ButterKnifeHelper.findRequiredView(R.id.img_next, source, "field 'mNext' and method 'onClick'");
    target.mNext = ButterKnifeHelper.castView(view, R.id.img_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAutoNext = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.auto_next, source, "field 'mAutoNext'"), R.id.auto_next,
        "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.progress_ready_bottom, source, "field 'mBottomProgressBar'"),
        R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    view = ButterKnifeHelper.findRequiredView(R.id.img_done_exercise, source, "field 'mDone' and method 'onClick'");
    // mDone is stored as a plain View with no cast, so img_done_exercise may be any view type.
    target.mDone = view;
    doneView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // mReadyCountLayout is also uncast. Only its presence in the layout is enforced.
    target.mReadyCountLayout = ButterKnifeHelper.findRequiredView(R.id.ready_count_layout, source,
        "field 'mReadyCountLayout'");
    view = ButterKnifeHelper.findRequiredView(R.id.txt_speed, source, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = ButterKnifeHelper.castView(view, R.id.txt_speed, "field 'mSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCountDownText = ButterKnifeHelper.castView(
        ButterKnifeHelper.findRequiredView(R.id.txt_count_down, source, "field 'mCountDownText'"),
        R.id.txt_count_down, "field 'mCountDownText'", TextView.class);
    // img_setting and img_rotate get click handling only. No field on the target refers to them.
    view = ButterKnifeHelper.findRequiredView(R.id.img_setting, source, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = ButterKnifeHelper.findRequiredView(R.id.img_rotate, source, "method 'onClick'");
    rotateView = view;
    view.setOnClickListener(new DebouncingClickListener() {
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
