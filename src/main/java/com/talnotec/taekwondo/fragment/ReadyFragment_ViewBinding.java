/*
 * Wires the views of a ready screen into a ReadyFragment. The constructor looks up each view by id
 * inside the inflated source view, casts it to the type its field needs and stores it on the
 * target. It gives nine of the views a debouncing click listener that forwards to the target's
 * single onClick(View). All of this happens once in the constructor, so the layout must already be
 * inflated, and each clickable view is also kept in a holder field of its own.
 */
package com.talnotec.taekwondo.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ReadyFragment_ViewBinding implements Unbinder {
  /**
   * One holder per clickable view; each holds the same object whose listener is set in the
   * constructor.
   */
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
    // findRequiredView throws an IllegalStateException carrying the quoted description when the id
    // is absent from source, and castView throws likewise when the view is not of the requested
    // class, so a layout mismatch fails here rather than later as a null or cast error.
    target.mVideoView = Utils.castView(
        Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView,
        "field 'mVideoView'", CustomVideoView.class);
    // This view both fills a field and takes a click, so it is looked up once into the reused
    // local view and then cast, stored and given a listener.
    View view = Utils.findRequiredView(source, R.id.txt_exercise_name,
        "field 'mExerciseName' and method 'onClick'");
    target.mExerciseName = Utils.castView(view, R.id.txt_exercise_name, "field 'mExerciseName'",
        TextView.class);
    exerciseNameView = view;
    // Every listener passes the clicked view to the same onClick, which must tell the buttons
    // apart by their ids; the debouncing base class drops repeat clicks that arrive in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWorkoutCountDown = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_time, "field 'mWorkoutCountDown'"), R.id.txt_time,
        "field 'mWorkoutCountDown'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_add_time, "field 'mAddTime' and method 'onClick'");
    target.mAddTime = Utils.castView(view, R.id.txt_add_time, "field 'mAddTime'", TextView.class);
    addTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pause, "field 'mPause' and method 'onClick'");
    Utils.castView(view, R.id.img_pause, "field 'mPause'", ImageView.class);
    pauseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_previous, "field 'mPrevious' and method 'onClick'");
    target.mPrevious = Utils.castView(view, R.id.img_previous, "field 'mPrevious'", ImageView.class);
    previousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_next, "field 'mNext' and method 'onClick'");
    target.mNext = Utils.castView(view, R.id.img_next, "field 'mNext'", ImageView.class);
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAutoNext = Utils.castView(
        Utils.findRequiredView(source, R.id.auto_next, "field 'mAutoNext'"), R.id.auto_next,
        "field 'mAutoNext'", Switch.class);
    target.mBottomProgressBar = Utils.castView(
        Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mBottomProgressBar'"),
        R.id.progress_ready_bottom, "field 'mBottomProgressBar'", ProgressBar.class);
    // The done view is stored without a cast, so any View type under this id is accepted.
    view = Utils.findRequiredView(source, R.id.img_done_exercise, "field 'mDone' and method 'onClick'");
    target.mDone = view;
    doneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Also kept as a plain View, with no cast and no listener.
    target.mReadyCountLayout = Utils.findRequiredView(source, R.id.ready_count_layout,
        "field 'mReadyCountLayout'");
    view = Utils.findRequiredView(source, R.id.txt_speed, "field 'mSpeed' and method 'onClick'");
    target.mSpeed = Utils.castView(view, R.id.txt_speed, "field 'mSpeed'", TextView.class);
    speedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mCountDownText = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_count_down, "field 'mCountDownText'"),
        R.id.txt_count_down, "field 'mCountDownText'", TextView.class);
    // The settings and rotate views have no target field; only the click listener and this class's
    // holder field refer to them.
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'onClick'");
    settingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_rotate, "method 'onClick'");
    rotateView = view;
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
