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

import u2.c_2;

public class ExerciseDetailActivity_ViewBinding implements Unbinder {
    /**
     * Binds the exercise detail screen: name, description, tab strip and pager, the native ad slot
     * with its shimmer container, and the belt and muscle images. No listeners are attached. The
     * shimmer container is kept in a field here, whereas the done screen only looks it up.
     */
    public ExerciseDetailActivity_ViewBinding(ExerciseDetailActivity target, View source) {
        target.mExerciseName = c_2.a(c_2.b(R.id.txt_my_workout_name, source, "field 'mExerciseName'"), R.id.txt_my_workout_name, "field 'mExerciseName'", TextView.class);
        target.mExerciseDescription = c_2.a(c_2.b(R.id.txt_exercise_description, source, "field 'mExerciseDescription'"), R.id.txt_exercise_description, "field 'mExerciseDescription'", TextView.class);
        target.mTabLayout = c_2.a(c_2.b(R.id.tabLayout, source, "field 'mTabLayout'"), R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = c_2.a(c_2.b(R.id.viewPager, source, "field 'mViewPager'"), R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.layoutAdNative = c_2.a(c_2.b(R.id.layoutAdNative, source, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = c_2.a(c_2.b(R.id.shimmer_container_native, source, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mBeltLeImg = c_2.a(c_2.b(R.id.img_belt, source, "field 'mBeltLeImg'"), R.id.img_belt, "field 'mBeltLeImg'", ImageView.class);
        target.mMuscleImg = c_2.a(c_2.b(R.id.img_muscle, source, "field 'mMuscleImg'"), R.id.img_muscle, "field 'mMuscleImg'", ImageView.class);
    }
}
