/*
 * Finds the exercise detail screen's two texts, tab strip, pager, ad container, shimmer
 * placeholder and two images in the inflated layout and assigns each one to the activity. No
 * listeners are attached, so the constructor only fills fields.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
    public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
        // Lookups run from top to bottom; if an id is missing or has the wrong widget type,
        // ButterKnife throws IllegalStateException and the fields after it stay unassigned.
        target.mExerciseName = Utils.castView(Utils.findRequiredView(source, R.id.txt_my_workout_name, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_description, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.mTabLayout = Utils.castView(Utils.findRequiredView(source, R.id.tabLayout, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.castView(Utils.findRequiredView(source, R.id.viewPager, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        // Here the shimmer layout is kept as a field on the activity, unlike the shimmer container
        // on the finished-workout screen.
        target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mBeltLeImg = Utils.castView(Utils.findRequiredView(source, R.id.img_belt, "field 'mBeltLeImg'"), R.id.img_belt, "field 'mBeltLeImg'", ImageView.class);
        target.mMuscleImg = Utils.castView(Utils.findRequiredView(source, R.id.img_muscle, "field 'mMuscleImg'"), R.id.img_muscle, "field 'mMuscleImg'", ImageView.class);
    }
}
