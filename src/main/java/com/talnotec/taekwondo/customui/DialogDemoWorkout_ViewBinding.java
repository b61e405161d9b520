package com.talnotec.taekwondo.customui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;

import u2.c_2;

/**
 * Finds each bound view of DialogDemoWorkout by id in source and assigns it to the target's field.
 * Clicks on btn_close go through DialogDemoWorkoutClickListener to target.onClick.
 */
public class DialogDemoWorkout_ViewBinding implements Unbinder {
  public View closeView;

  public DialogDemoWorkout_ViewBinding(final DialogDemoWorkout target, View source) {
    target.mBeltLeImg = c_2.a(
        c_2.b(R.id.img_belt, source, "field 'mBeltLeImg'"), R.id.img_belt, "field 'mBeltLeImg'", ImageView.class);
    target.mMuscleImg = c_2.a(
        c_2.b(R.id.img_muscle, source, "field 'mMuscleImg'"), R.id.img_muscle, "field 'mMuscleImg'", ImageView.class);
    target.mExerciseName = c_2.a(
        c_2.b(R.id.txt_exercise_name, source, "field 'mExerciseName'"), R.id.txt_exercise_name, "field 'mExerciseName'", TextView.class);
    target.mExerciseDescription = c_2.a(
        c_2.b(R.id.txt_exercise_description, source, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
    target.mTabLayout = c_2.a(
        c_2.b(R.id.tabLayout, source, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = c_2.a(
        c_2.b(R.id.viewPager, source, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    closeView = c_2.b(R.id.btn_close, source, "method 'onClick'");
    closeView.setOnClickListener(new DialogDemoWorkoutClickListener(target));
  }

  public void unbind() {
  }
}
