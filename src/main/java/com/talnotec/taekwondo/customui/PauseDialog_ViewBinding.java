/*
 * Binds the pause dialog's five views to its fields and calls the dialog's onClick when the resume
 * image is clicked. Each lookup throws with its description if the id is missing or the view has
 * the wrong type. unbind does nothing, so the fields and the listener stay in place after it is
 * called.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PauseDialog_ViewBinding implements Unbinder {
  public PauseDialog_ViewBinding(PauseDialog target, View source) {
    // The video view is cast to CustomVideoView, so the layout must declare that class for this
    // id.
    target.mVideoView = Utils.castView(Utils.findRequiredView(source, R.id.videoView, "field 'mVideoView'"), R.id.videoView, "field 'mVideoView'", CustomVideoView.class);
    target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mExerciseCount'"), R.id.txt_exercise_count, "field 'mExerciseCount'", TextView.class);
    target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_count, "field 'mProgress'"), R.id.txt_workout_count, "field 'mProgress'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    // The resume image has no field in the dialog; resumeView is the only reference kept to it.
    View view = Utils.findRequiredView(source, R.id.img_resume, "method 'onClick'");
    resumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // The dialog's onClick takes no argument, so the clicked view is not passed on.
        target.onClick();
      }
    });
  }

  public View resumeView;

  @Override
  public void unbind() {
  }
}
