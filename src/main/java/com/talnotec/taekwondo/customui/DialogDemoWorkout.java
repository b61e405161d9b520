/*
 * Full-screen dialog that shows one exercise taken from its arguments. It has a two-page pager
 * with a video page and an animation page, the exercise name and description, and belt and muscle
 * icons loaded from app assets with Glide. onCreateDialog reads the exercise and the
 * activity-scoped WorkoutViewModel, onCreateView inflates the layout into a FrameLayout root and
 * binds the views, and onViewCreated fills them. onConfigurationChanged repeats that fill after
 * re-inflating into the same root. Any dismissal, by the close button or otherwise, clears the
 * paused flag in the shared view model.
 */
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

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.fragment.VideoDemoFragment;

import viewmodel.WorkoutViewModel;

import ui.ExerciseAnimationFragment;

import model.Exercise;

public class DialogDemoWorkout extends DialogFragment implements View.OnClickListener {

    /**
     * Set only from the arguments in onCreateDialog; every later step reads it without a null
     * check.
     */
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
     * Indexed by exercise.belt - 1, so belt levels run from 1 to 10: belt 1 loads white_belt.png,
     * belt 10 loads black_belt.png, and a value outside 1 to 10 throws
     * ArrayIndexOutOfBoundsException.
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
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Scoped to the activity, so this dialog gets the same WorkoutViewModel instance as the
        // host screen and any other dialog that asks the activity for it.
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        Bundle args = mArguments;
        // Without an "EXERCISE_OBJECT" argument, exercise stays null and onViewCreated fails on its first
        // use.
        if (args != null) {
            exercise = args.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Override
    public final void onDestroyView() {
        Dialog dialog = mDialog;
        // For a retained fragment the dismiss message is cleared before the view goes, so
        // destroying the view does not dismiss the Dialog through that message.
        if (dialog != null && getRetainInstance()) {
            dialog.setDismissMessage(null);
        }
        super.onDestroyView();
    }

    /**
     * Gives the pager exactly two pages, built on demand from the current exercise; the fragments
     * it creates belong to whichever manager is passed in.
     */
    public final class DemoPagerAdapter extends FragmentPagerAdapter {

        public DemoPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public final Fragment getItem(int position) {
            // Position 1 passes exercise.animation under "param1"; every other position, in
            // practice 0, falls through to the video page with exercise.videoUrl under
            // "video_demo".
            if (position == 1) {
                String animation = exercise.animation;
                Fragment f = new ExerciseAnimationFragment();

                Bundle bundle = new Bundle();
                bundle.putString("param1",animation);
                f.setArguments(bundle);

                return f;
            }
            String url = exercise.videoUrl;
            Fragment f = new VideoDemoFragment();

            Bundle bundle = new Bundle();
            bundle.putString("video_demo",url);
            f.setArguments(bundle);

            return f;
        }

        @Override
        public final int getCount() {
            return 2;
        }

        @Override
        public final CharSequence getPageTitle(int position) {
            // Titles follow the same split as getItem, so tab 0 reads Video and tab 1 Animation.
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
        LayoutInflater li = LayoutInflater.from(requireActivity());
        // The root must be a ViewGroup, as onCreateView builds it; old children are removed before the
        // layout is inflated and bound again.
        ViewGroup group = (ViewGroup) mView;
        group.removeAllViewsInLayout();
        // inflate with a non-null root attaches the layout to it and returns that root, so
        // ButterKnife rebinds every field against the same FrameLayout.
        ButterKnife.bind(this, li.inflate(R.layout.dialog_demo_layout, group));

        // The fresh layout has new views, so adapter, tabs, texts and images are all set up again
        // exactly as in onViewCreated.
        DemoPagerAdapter pagerAdapter = new DemoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);

        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/icons/belts/" + beltImages[exercise.belt - 1]))
                .apply(requestOptions).into(mBeltLeImg);

        String muscle = exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_");
        // Same muscle file name mapping as in onViewCreated.
        Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/icons/muscles/" + exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_") + ".png"))
                .apply(requestOptions).into(mMuscleImg);

        // Marks this callback as having run its handling, since super.onConfigurationChanged is
        // not called here.
        mCalled = true;
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Runs after super.onStart has shown the dialog and stretches its window to fill the
        // screen in both directions.
        Dialog dialog = mDialog;
        if (dialog != null) {
            //noinspection ConstantConditions
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    @Override
    public final void onViewCreated(Bundle savedInstanceState, View view) {
        // The child fragment manager makes the video and animation pages children of this dialog
        // rather than of the activity.
        DemoPagerAdapter pagerAdapter = new DemoPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
        mExerciseName.setText(exercise.name);
        mExerciseDescription.setText(exercise.description);

        // One centerCrop option set is shared by both icon loads.
        BaseRequestOptions<RequestOptions> requestOptions = new RequestOptions();
        requestOptions.centerCrop();
        Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/icons/belts/" + beltImages[exercise.belt - 1]))
                .apply(requestOptions).into(mBeltLeImg);

        String muscle = exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_");
        // Muscle group names become asset file names by lower-casing with Locale.ROOT and turning
        // each space into an underscore, so "Upper Body" loads icons/muscles/upper_body.png.
        Glide.with(requireContext())
                .load(Uri.parse("file:///android_asset/icons/muscles/" + exercise.muscleGroup.toLowerCase(Locale.ROOT).replaceAll(" ","_") + ".png"))
                .apply(requestOptions).into(mMuscleImg);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the Dialog is built, so it has to sit here rather than
        // in onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        // Back press can cancel the dialog; that path still ends in onDismiss and unpauses the
        // workout.
        setCancelable(true);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout goes into a FrameLayout owned here rather than into container, so
        // onConfigurationChanged can clear and refill this same root.
        FrameLayout frameLayout = new FrameLayout(requireActivity());
        frameLayout.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.dialog_demo_layout, frameLayout));
        return frameLayout;
    }

    @Override
    public final void onDetach() {
        super.onDetach();
    }

    @Override
    @OnClick
    public void onClick(View v) {
        // Only btn_close is handled; dismissInternal(false, false) dismisses without allowing
        // state loss.
        if (v.getId() == R.id.btn_close) {
            dismissInternal(false, false);
        }
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs on every dismissal path, so the workout resumes however the dialog was closed.
        viewModel.setPaused(false);
    }
}
