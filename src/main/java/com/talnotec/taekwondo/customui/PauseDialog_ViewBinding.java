package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import u2.DebouncingOnClickListener;
import u2.Utils;

/**
 * Binds the pause overlay; all five fields must exist in the layout.
 */
public class PauseDialog_ViewBinding implements Unbinder {
  public PauseDialog_ViewBinding(PauseDialog target, View source) {
    target.mVideoView = Utils.castView(Utils.findRequiredView(R.id.videoView, source, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(R.id.txt_exercise_name, source, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(R.id.txt_exercise_count, source, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(R.id.txt_workout_count, source, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(R.id.adView, source, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // The resume image has no field; its click calls the no-argument onClick, which dismisses the
    // dialog.
    View view = Utils.findRequiredView(R.id.img_resume, source, "method 'onClick'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick();
      }
    });
  }

  public View view2;

  @Override
  public void unbind() {
  }
}
