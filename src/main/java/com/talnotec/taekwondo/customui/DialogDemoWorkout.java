package com.talnotec.taekwondo.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.Locale;

import androidx.fragment.app.l0_2;
import androidx.fragment.app.n_2;
import androidx.fragment.app.q0_2;
import androidx.fragment.app.q_2;
import androidx.lifecycle.n0_2;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.b_2;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.fragment.VideoDemoFragment;

import viewmodel.WorkoutViewModel;

import t3.g_2;

import ui.ExerciseAnimationFragment;

import model.Exercise;

/**
 * Full-screen dialog for one exercise: name, description, belt and muscle icons, and a two-page
 * pager holding a video and an animation.
 */
public class DialogDemoWorkout extends n_2 implements View.OnClickListener {

    public Exercise exercise;

    @BindView
    public ImageView mBeltLeImg;
    @BindView
    public ImageView mMuscleImg;
    @BindView
    public TextView mExerciseName;
    @BindView
    public TextView mExerciseDescription;
    @BindView
    public TabLayout mTabLayout;
    @BindView
    public ViewPager mViewPager;

    public WorkoutViewModel viewModel;

    /**
     * Indexed by exercise.belt - 1, so belt must be 1..10: belt 1 gives white_belt.png, belt 10
     * gives black_belt.png, and any other value throws ArrayIndexOutOfBoundsException.
     */
    public String[] beltImages = {
            "white_belt.png",
            "yellow_low_belt.png",
            "yellow_high_belt.png",
            "green_low_belt.png",
            "green_high_belt.png",
            "blue_low_belt.png",
            "blue_high_belt.png",
            "red_low_belt.png",
            "red_high_belt.png",
            "black_belt.png"
    };

    @Override
    public final Dialog O0(Bundle savedInstanceState) {
        Dialog dialog = super.O0(savedInstanceState);
        viewModel = new n0_2(J()).a(WorkoutViewModel.class);
        Bundle args = C;
        // Without an "EXERCISE_OBJECT" argument, exercise stays null and w0 fails on its first
        // use.
        if (args != null) {
            exercise = args.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Override
    public final void l0() {
        Dialog dialog = H0;
        if (dialog != null && Q()) {
            dialog.setDismissMessage(null);
        }
        super.l0();
    }

    /**
     * Always two pages: position 1 builds the animation fragment and every other position builds
     * the video fragment.
     */
    public final class DemoPagerAdapter extends q0_2 {

        public DemoPagerAdapter(l0_2 fm) {
            super(fm);
        }

        @Override
        public final q_2 l(int position) {
            if (position == 1) {
                String animation = exercise.animation;
                q_2 f = new ExerciseAnimationFragment();

                Bundle bundle = new Bundle();
                bundle.putString("param1",animation);
                f.F0(bundle);

                return f;
            }
            String url = exercise.videoUrl;
            q_2 f = new VideoDemoFragment();

            Bundle bundle = new Bundle();
            bundle.putString("video_demo",url);
            f.F0(bundle);

            return f;
        }

        @Override
        public final int c() {
            return 2;
        }

        @Override
        public final CharSequence e(int position) {
            if (position == 1) {
                return "Animation";
            } else {
                return "Video";
            }
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Re-inflate the content into the existing root view for the new configuration
        LayoutInflater li = LayoutInflater.from(J());
        // The root must be a ViewGroup, as i0 builds it; old children are removed before the
        // layout is inflated and bound again.
        ViewGroup group = (ViewGroup) d0_3;
        group.removeAllViewsInLayout();
        ButterKnife.a(li.inflate(R.layout.dialog_demo_layout, group), this);

        // The fresh layout has new views, so adapter, tabs, texts and images are all set up again
        // exactly as in w0.
        DemoPagerAdapter PagerAdapter = new DemoPagerAdapter(K());
        mViewPager.setAdapter(PagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);

        t3.a_2<g_2> requestOptions = new t3.g_2();
        requestOptions.b();
        b_2.e(L())
                .l(Uri.parse("file:///android_asset/icons/belts/" + beltImages[exercise.belt - 1]))
                .v(requestOptions).z(mBeltLeImg);

        String muscle = exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_");
        // Same muscle file name mapping as in w0.
        b_2.e(L())
                .l(Uri.parse("file:///android_asset/icons/muscles/" + exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_") + ".png"))
                .v(requestOptions).z(mMuscleImg);

        b0 = true;
    }

    @Override
    public final void t0() {
        super.t0();
        Dialog dialog = H0;
        // Stretch the window to the full width and height every time this runs.
        if (dialog != null) {
            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void w0(Bundle savedInstanceState, View view) {
        DemoPagerAdapter PagerAdapter = new DemoPagerAdapter(K());
        mViewPager.setAdapter(PagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);

        t3.a_2<g_2> requestOptions = new t3.g_2();
        requestOptions.b();
        b_2.e(L())
                .l(Uri.parse("file:///android_asset/icons/belts/" + beltImages[exercise.belt - 1]))
                .v(requestOptions).z(mBeltLeImg);

        String muscle = exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_");
        // Lower-cased, with each single space turned into '_': "Upper Back" loads
        // icons/muscles/upper_back.png.
        b_2.e(L())
                .l(Uri.parse("file:///android_asset/icons/muscles/" + exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_") + ".png"))
                .v(requestOptions).z(mMuscleImg);
    }

    @Override
    public final void h0(Bundle savedInstanceState) {
        super.h0(savedInstanceState);
        Q0(R.style.full_screen_dialog);
        H0(true);
    }

    @Override
    public final View i0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A FrameLayout root gives onConfigurationChanged a ViewGroup it can clear and refill.
        FrameLayout frameLayout = new FrameLayout(J());
        frameLayout.removeAllViewsInLayout();
        ButterKnife.a(inflater.inflate(R.layout.dialog_demo_layout, frameLayout), this);
        return frameLayout;
    }

    @Override
    public final void m0() {
        super.m0();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Only btn_close dismisses; any other id does nothing.
        if (v.getId() == R.id.btn_close) {
            N0(false, false);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Every dismissal, whatever its cause, clears the paused flag on the view model.
        viewModel.setPaused(false);
    }
}
