/*
 * Full-screen dialog that loops an exercise video and lets the user pick a playback speed from
 * 0.6x to 1.6x. onCreate gets the activity-scoped SettingsViewModel, the preferences and a
 * MediaPlayer, and onCreateDialog reads the exercise from the arguments. onViewCreated and
 * onConfigurationChanged both end in setupVideoAndSpeed once the layout is bound. OK stores the
 * picked speed in preferences and Cancel only closes; on dismiss the view model is set disabled
 * and the player released.
 */
package com.talnotec.taekwondo.customui;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.NumberPicker;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnotec.taekwondo.R;

import com.talnotec.taekwondo.utils.UserPreferences;

import listener.ValueChangeListener;

import app.ui.SettingsViewModel;

import com.talnotec.taekwondo.model.ExerciseItem;

public class DialogSelectSpeed extends DialogFragment
{

    public SettingsViewModel viewModel;
    public UserPreferences prefs;
    public MediaPlayer mediaPlayer;

    public String videoUrl;

    /**
     * Parallel arrays: the picker index selects both the label shown and the speed stored, so they
     * must keep the same length and order.
     */
    public final String[] speedLabels = {"0.6x", "0.7x", "0.8x", "0.9x", "1.0x", "1.1x", "1.2x", "1.3x", "1.4x", "1.5x", "1.6x"};
    public final float[] speedValues = {0.6f, 0.7f, 0.8f, 0.9f, 1.0f, 1.1f, 1.2f, 1.3f, 1.4f, 1.5f, 1.6f};
    public float currentSpeed = 1.0f;

    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.npk_speed) public NumberPicker mSpeedNpk;

    public ExerciseItem exercise;

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            // Without this bundle entry, exercise stays null and setupVideoAndSpeed fails on
            // exercise.videoPath.
            exercise = args.getParcelable("EXERCISE_OBJECT");
        }
        return dialog;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into this FrameLayout, which is returned as the fragment view so
        // onConfigurationChanged can empty and refill it.
        ViewGroup layout = new FrameLayout(requireActivity());
        layout.removeAllViewsInLayout();
        ButterKnife.bind(this, inflater.inflate(R.layout.dialog_choose_speed, layout));
        return layout;
    }

    @Override
    public final void onViewCreated(View mView, Bundle savedInstanceState) {
        setupVideoAndSpeed();
    }

    @Override
    public final void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setStyle(STYLE_NORMAL, R.style.full_screen_dialog);

        viewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        prefs = UserPreferences.getInstance(requireContext());

        mediaPlayer = new MediaPlayer();

    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup container = (ViewGroup) getView();

        // Clears the old layout before inflating it again, so the new configuration gets its own
        // resources and the fields are bound to the new views.
        container.removeAllViewsInLayout();

        ButterKnife.bind(this, inflater.inflate(R.layout.dialog_choose_speed, container));

        setupVideoAndSpeed();

    }

    @Override
    public final void onDismiss( DialogInterface dialog) {
        super.onDismiss(dialog);

        viewModel.setEnabled(false);

        if (mediaPlayer != null) {
            // Releases the player made in onCreate, which cannot be used after this.
            mediaPlayer.release();
        }

    }

    public final void setupVideoAndSpeed() {
        videoUrl = exercise.videoPath;

        currentSpeed = prefs.getExerciseSpeed();

        mVideoView.setVideoURI(Uri.parse(videoUrl));


        // The listener runs once the video is prepared, after currentSpeed was read above, so the
        // player starts at the saved speed.
        mVideoView.setOnPreparedListener(mp -> configurePlayer(this, mp));


        mVideoView.setZOrderOnTop(false);
        mVideoView.start();


        // The range is set before setValue, since NumberPicker clamps the value to it; the 11
        // labels cover indices 0 to 10.
        mSpeedNpk.setMaxValue(speedLabels.length - 1);
        mSpeedNpk.setMinValue(0);
        float savedSpeed = prefs.getExerciseSpeed();
        int saveIndex = 0;
        // Exact float match: a saved 1.0f is found at index 4, while a value not in the table
        // leaves index 0, shown as 0.6x.
        for (int i = 0; i < speedValues.length; i++) {
            if (savedSpeed == speedValues[i]) {
                saveIndex = i;
                break;
            }
        }
        mSpeedNpk.setValue(saveIndex);
        mSpeedNpk.setDisplayedValues(speedLabels);
        // Blocks focus on the picker's text field, so the speed can only be chosen by scrolling.
        mSpeedNpk.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        mSpeedNpk.setOnValueChangedListener(new ValueChangeListener(1, this));
    }
    public static void configurePlayer(DialogSelectSpeed dialog, MediaPlayer mp) {
        mp.setLooping(true);
        // setPlaybackParams exists from API 23; on older devices the video loops at normal speed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mp.setPlaybackParams(new PlaybackParams().setSpeed(dialog.currentSpeed));
        }
    }

    @OnClick
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_ok:

                UserPreferences appPrefs = prefs;

                // For example, picker value 7 stores 1.3f; commit writes the change synchronously.
                float speedValue = speedValues[mSpeedNpk.getValue()];

                appPrefs.editor.putFloat("EXERCISE_SPEED", speedValue);
                appPrefs.editor.commit();
                break;

            case R.id.btn_cancel:
                break;
            // Clicks from other views return without dismissing.
            default:
                return;
        }
        dismiss();
    }
}
