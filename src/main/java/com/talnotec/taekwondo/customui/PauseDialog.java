/*
 * Shows a full-screen pause dialog with the current exercise's video, name, count or time, workout
 * progress and an optional banner ad. The exercise and progress text come from the fragment
 * arguments when the dialog is created, and onViewCreated dereferences the exercise, so those
 * arguments must be supplied. The layout is inflated into a FrameLayout that
 * onConfigurationChanged empties and refills, rebinding the views and repeating the setup instead
 * of recreating the fragment. A WorkoutViewModel shared with the activity is set to not paused
 * both by the resume click and by any dismissal.
 */
package com.talnotec.taekwondo.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import utils.AppPreferences;

import viewmodel.WorkoutViewModel;

import com.google.android.gms.ads.AdRequest;

import listener.VideoPreparedListener;

import model.Exercise;

public class PauseDialog extends DialogFragment {
    public static final int DEFAULT_INDEX = 0;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.txt_workout_count)
    public TextView mProgress;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    public Exercise exercise;
    public String progressText;
    public AppPreferences settings;
    public WorkoutViewModel viewModel;

    public PauseDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Without arguments, exercise stays null and onViewCreated would fail on
        // exercise.videoUrl.
        if (mArguments != null) {
            exercise = mArguments.getParcelable("EXERCISE");
            progressText = mArguments.getString("progress");
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);
        settings = AppPreferences.getInstance(requireContext());
        // The view model is scoped to the activity, so setPaused reaches the same instance the
        // workout screen observes.
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewGroup root = new FrameLayout(requireActivity());
        root.removeAllViewsInLayout();
        // With a parent given, inflate attaches the layout to root and returns root, so binding
        // searches the whole layout.
        View itemView = inflater.inflate(R.layout.fragment_pause, root);
        ButterKnife.bind(this, itemView);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mVideoView.setVideoURI(Uri.parse(exercise.videoUrl));
        mVideoView.setOnPreparedListener(new VideoPreparedListener());
        mVideoView.start();

        mExerciseName.setText(exercise.name);

        // Counted units show as "x12". Any unit containing "s" is treated as seconds: value 90
        // gives 1 minute 30 seconds, shown as "01:30".
        String value = "x" + exercise.value;
        if (exercise.unit.contains("s")) {
            int mins = exercise.value / 60;
            int seconds = exercise.value % 60;
            value = String.format("%02d:%02d", mins, seconds);
        }
        mExerciseCount.setText(value);
        mProgress.setText(progressText);

        // The ad loads only when ads are enabled in settings and a network is available; otherwise
        // the banner stays empty.
        if (settings.isAdsEnabled() && settings.isNetworkAvailable()) {
            AdRequest.Builder builder = new AdRequest.Builder();
            AdRequest adRequest = builder.build();
            mAdBanner.loadAd(adRequest);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = mDialog;
        if (dialog != null) {
            // Sizing the window to MATCH_PARENT in both directions makes the dialog fill the
            // screen; it is done in onStart, once the dialog's window exists.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // marks the fragment's super call as done
        mCalled = true;
        // mView is the FrameLayout returned by onCreateView, so clearing it and inflating again
        // swaps in the layout for the new configuration while the fragment stays.
        ViewGroup root = (ViewGroup) mView;
        root.removeAllViewsInLayout();
        View itemView = LayoutInflater.from(requireActivity()).inflate(R.layout.fragment_pause, root);
        // Rebinding points every bound field at the newly inflated views, so the setup below
        // applies to them, not to the removed ones.
        ButterKnife.bind(this, itemView);

        mExerciseName.setText(exercise.name);

        String value = "x" + exercise.value;
        if (exercise.unit.contains("s")) {
            int mins = exercise.value / 60;
            int seconds = exercise.value % 60;
            value = String.format("%02d:%02d", mins, seconds);
        }
        mExerciseCount.setText(value);
        mProgress.setText(progressText);
        // The new banner gets its own request, on the same checks as the first.
        if (settings.isAdsEnabled() && settings.isNetworkAvailable()) {
            mAdBanner.loadAd(new AdRequest.Builder().build());
        }
        mVideoView.setVideoURI(Uri.parse(exercise.videoUrl));
        // The fresh video view loops its clip and, on API 23 and above, plays it at the speed
        // stored in settings.
        mVideoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mp.setPlaybackParams(new PlaybackParams().setSpeed(settings.getPlaybackSpeed()));
            }
        });
        mVideoView.start();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The null check covers the case where binding never ran.
        if (mVideoView != null)
            mVideoView.stopVideo();
    }

    /**
     * The resume image is wired to this method by PauseDialog_ViewBinding, not by an id in the
     * annotation.
     */
    @OnClick()
    public void onClick() {
        dismiss();
        // onDismiss also sets paused to false, so resuming this way sets it twice, and closing the
        // dialog in any other way still resumes.
        viewModel.setPaused(false);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        viewModel.setPaused(false);
    }

}
