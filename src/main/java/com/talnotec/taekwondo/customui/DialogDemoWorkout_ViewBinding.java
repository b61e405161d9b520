/*
 * Binds the demo dialog's views from an inflated layout onto DialogDemoWorkout's fields and wires
 * its close button. Each view is looked up by id and cast. findRequiredView throws when an id is
 * absent, and castView throws when the view has another type; each message names the field. unbind
 * does nothing, so the fields keep their views.
 */
package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DialogDemoWorkout_ViewBinding implements Unbinder {
  public View closeView;

  public DialogDemoWorkout_ViewBinding(final DialogDemoWorkout target, View source) {
    target.mBeltLeImg = Utils.castView(
        Utils.findRequiredView(source, R.id.img_belt, "field 'mBeltLeImg'"), R.id.img_belt, "field 'mBeltLeImg'", ImageView.class);
    target.mMuscleImg = Utils.castView(
        Utils.findRequiredView(source, R.id.img_muscle, "field 'mMuscleImg'"), R.id.img_muscle, "field 'mMuscleImg'", ImageView.class);
    target.mExerciseName = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_exercise_name, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = Utils.castView(
        Utils.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.mTabLayout = Utils.castView(
        Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.castView(
        Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // The close button's clicks reach target.onClick through a debouncing listener, and onClick
    // acts only on btn_close.
    closeView = Utils.findRequiredView(source, R.id.btn_close, "method 'onClick'");
    closeView.setOnClickListener(new DialogDemoWorkoutClickListener(target));
  }

  public void unbind() {
  }
}
