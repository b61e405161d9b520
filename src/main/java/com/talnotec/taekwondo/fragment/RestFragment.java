/*
 * Runs the rest countdown shown between exercises. newInstance packs the exercise, rest length and
 * progress text into arguments, and onCreate reads them and builds the video URI. onViewCreated
 * then plays the looping video, fills the texts and starts a CountDownTimer that redraws an arc
 * and reports each whole second and the end to the host activity through RestListener. restSeconds
 * (the arc maximum) and remainingSeconds (seconds left) are shared by the timer, the add-time
 * button, onResume and the re-inflation in onConfigurationChanged, which redraw or restart from
 * them. The host must implement RestListener or attaching fails, and both skip and timer end call
 * onRestFinished.
 */
package com.talnotec.taekwondo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;
import app.ui2.BeltDetailFragment;

import com.talnotec.taekwondo.utils.UserPreferences;

import app.ui.SettingsViewModel;

import app.ui2.LoopingPreparedListener;

import com.talnotec.taekwondo.model.ExerciseItem;

@SuppressLint("NonConstantResourceId")
public class RestFragment extends Fragment implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    @BindView(R.id.videoView)
    public CustomVideoView mVideoView;
    @BindView(R.id.txt_workout_count)
    public TextView mProgressCount;
    @BindView(R.id.txt_exercise_name)
    public TextView mExerciseName;
    @BindView(R.id.txt_exercise_count)
    public TextView mExerciseCount;
    @BindView(R.id.rest_progress)
    public ArcProgress mRestTimeProgress;
    @BindView(R.id.adView)
    public AdView mAdBanner;
    @BindView(R.id.txt_break)
    public TextView mBreak;
    @BindView(R.id.txt_skip)
    public TextView mSkip;
    public ExerciseItem exercise;
    public CountDownTimer restTimer;
    public RestListener listener;
    /**
     * Full rest length in seconds, used as the arc's maximum; each add-time tap raises it by 15.
     */
    public int restSeconds;
    /**
     * Seconds left, updated once per whole second by the timer; resuming, adding time and
     * resetRest restart the countdown from this value.
     */
    public int remainingSeconds;

    public String videoUrl;
    public String countText;
    public SettingsViewModel workoutViewModel;
    public UserPreferences appPreferences;

    /**
     * The argument keys must match those read back in onCreate.
     */
    public static RestFragment newInstance(ExerciseItem exercise, int restSec, String count) {
        RestFragment restFragment = new RestFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", exercise);
        bundle.putInt("rest", restSec);
        bundle.putString("count", count);
        restFragment.setArguments(bundle);
        return restFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        workoutViewModel = new ViewModelProvider(requireActivity()).get(SettingsViewModel.class);
        if (getArguments() != null) {
            exercise = getArguments().getParcelable("exercise_object");
            // Both counters start at the given rest length, so the arc begins full.
            remainingSeconds = restSeconds = getArguments().getInt("rest");
            countText = getArguments().getString("count");
            // Without a stored path, the video is addressed through the app's content URI as its
            // name plus .mp4, e.g. a videoUrl of kick ends in videos/kick.mp4.
            if (exercise.videoPath == null) {
                videoUrl = "content://com.talnotec.taekwondo/videos/" + exercise.videoUrl + ".mp4";
            } else {
                videoUrl = exercise.videoPath;
            }
        }
        appPreferences = new UserPreferences(requireContext());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Wrap the layout in a container so it can be re-inflated on configuration changes
        FrameLayout frameLayout = new FrameLayout(requireActivity());
        frameLayout.removeAllViewsInLayout();
        // Inflating with a non-null parent attaches the layout to the frame and returns the frame,
        // so ButterKnife binds inside the wrapper; returning the wrapper lets
        // onConfigurationChanged treat getView() as a ViewGroup and swap its content.
        View root = inflater.inflate(R.layout.fragment_rest, frameLayout);
        ButterKnife.bind(this, root);
        return frameLayout;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {


        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new LoopingPreparedListener(0));
        mVideoView.start();


        mExerciseName.setText(exercise.exerciseName);
        // Counts show as xN by default; when the unit contains an s, actionTime is taken as
        // seconds and shown as mm:ss, e.g. 75 becomes 01:15. The same formatting is repeated in
        // onConfigurationChanged and resetRest.
        String count = "x" + exercise.actionTime;
        if (exercise.unit.contains("s")) {
            int min = exercise.actionTime / 60;
            int sec = exercise.actionTime % 60;
            count = String.format("%02d:%02d", min, sec);
        }
        mExerciseCount.setText(count);
        mProgressCount.setText(countText);

        int timerSeconds = restSeconds;
        // A rest value of exactly 123 switches the break label to the ready-to-go text and counts
        // down 15 seconds instead; restSeconds becomes 16, so the arc's maximum sits one above its
        // starting progress of 15.
        if (timerSeconds == 123) {
            mBreak.setText(getString(R.string.txt_ready_to_go));
            restSeconds = 15 + 1;
            timerSeconds = 15;
            remainingSeconds = 15;
        }

        // startTimer reads restSeconds and remainingSeconds for the arc, so they must already hold
        // their final values here.
        startTimer(timerSeconds);
        /**
         * Load banner ad
         */
        try {
            // The ad loads only when preferences allow ads and a network is available; any
            // exception is printed and swallowed, so a failing ad does not stop the rest screen.
            if (appPreferences.shouldShowAds() && appPreferences.isNetworkAvailable()) {
                AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
                AdRequest adRequest = adRequestBuilder.build();
                mAdBanner.loadAd(adRequest);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }



        /*
          Text Color
         */
        Shader textShader = new LinearGradient(0, 0, 200, mSkip.getTextSize(),
                new int[]{
                        Color.parseColor("#3F51B5"),
                        Color.parseColor("#2196F3"),
                        Color.parseColor("#00BCD4"),
                }, null, Shader.TileMode.CLAMP);
        // With a shader on its paint, the skip label is drawn in the three-color gradient running
        // from (0, 0) to (200, text size) and clamped to the end colors outside that box.
        mSkip.getPaint().setShader(textShader);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-inflate the layout for the new configuration
        LayoutInflater inflater = LayoutInflater.from(requireActivity());
        ViewGroup root = (ViewGroup) getView();
        // Clearing the wrapper first keeps the old layout from staying beside the new one.
        root.removeAllViewsInLayout();
        View view = inflater.inflate(R.layout.fragment_rest, root);
        ButterKnife.bind(this, view);

        mExerciseName.setText(exercise.exerciseName);
        String count = "x" + exercise.actionTime;
        if (exercise.unit.contains("s")) {
            int min = exercise.actionTime / 60;
            int sec = exercise.actionTime % 60;
            count = String.format("%02d:%02d", min, sec);
        }
        mExerciseCount.setText(count);
        mProgressCount.setText(countText);
        // The new banner gets its own request, on the same checks as the first.
        if (appPreferences.shouldShowAds() && appPreferences.isNetworkAvailable()) {
            mAdBanner.loadAd(new AdRequest.Builder().build());
        }
        // The arc is redrawn from the saved counters, since the newly inflated view starts from
        // its layout values.
        mRestTimeProgress.setMax(restSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");

        mVideoView.setVideoURI(Uri.parse(videoUrl));
        // This listener loops the video and, on API 23 and later, applies the playback speed from
        // preferences; older versions play at normal speed.
        mVideoView.setOnPreparedListener(player -> {
            player.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                player.setPlaybackParams(new PlaybackParams().setSpeed(appPreferences.getExerciseSpeed()));
            }
        });
        mVideoView.start();
    }

    @Override
    public void onResume() {
        super.onResume();

        // onResume also runs right after the first onViewCreated, so the timer started there is
        // replaced by one starting from remainingSeconds, the last whole second recorded.
        if (restTimer != null) {
            restTimer.cancel();
        }
        mVideoView.pause();
        startTimer(remainingSeconds);
        if (exercise.videoUrl != null) {
            mVideoView.setVideoURI(Uri.parse(videoUrl));
        }
        mVideoView.setOnPreparedListener(new LoopingPreparedListener(1));
        mVideoView.start();
    }

    @OnClick({R.id.txt_exercise_name, R.id.txt_add_time, R.id.txt_skip})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txt_exercise_name:
                // Flags the activity-scoped view model, then shows the exercise detail dialog as a
                // child fragment with the exercise under EXERCISE_OBJECT.
                workoutViewModel.setEnabled(true);
                BeltDetailFragment demoDialog = new BeltDetailFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("EXERCISE_OBJECT", exercise);
                demoDialog.setArguments(bundle);
                demoDialog.show(getChildFragmentManager(), "demo");
                break;
            case R.id.txt_add_time:
                // Adds 15 seconds to both counters and restarts, e.g. 20 left of 30 becomes 35
                // left of 45.
                remainingSeconds += 15;
                restSeconds += 15;
                startTimer(remainingSeconds);

                break;
            case R.id.txt_skip:
                // Clearing the timer before notifying stops a later onFinish from reporting a
                // second finish.
                if (restTimer != null) {
                    restTimer.cancel();
                    restTimer = null;
                }
                if (listener != null) listener.onRestFinished();
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Takes the host activity as listener; any other context throws, so the fragment can only
        // be attached to a RestListener.
        if (context instanceof RestListener) {
            listener = (RestListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }


    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener, cancelling the timer and releasing the video stop any late tick
        // or finish from reaching the detached host.
        listener = null;
        if (restTimer != null) {
            restTimer.cancel();
        }
        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    /**
     * Sets the arc from the shared counters rather than from sec, cancels any running timer so
     * only one counts down, and starts a new one for sec seconds with one-second ticks.
     */
    public void startTimer(int sec) {
        mRestTimeProgress.setMax(restSeconds);
        mRestTimeProgress.setProgress(remainingSeconds);
        mRestTimeProgress.setSuffixText("\"");
        if (restTimer != null) restTimer.cancel();
        restTimer = new CountDownTimer(sec * 1000, 1000) {


            public void onTick(long millisUntilFinished) {
                // millisUntilFinished is truncated to whole seconds, and the arc and listener are
                // updated only when that number changes, e.g. 29400 ms left gives 29 once even if
                // two ticks land within that second.
                if (remainingSeconds != (int) (millisUntilFinished / 1000)) {
                    remainingSeconds = (int) (millisUntilFinished / 1000);
                    mRestTimeProgress.setProgress(remainingSeconds);
                    if (listener != null) listener.onRestTick(remainingSeconds);
                }

            }

            // The arc is zeroed here, since the last tick may leave it above 0.
            public void onFinish() {
                mRestTimeProgress.setProgress(0);
                if (listener != null) listener.onRestFinished();
            }
        }.start();

    }

    /**
     * Restarts the countdown from remainingSeconds and reloads the video and texts on the current
     * views, leaving restSeconds as it is.
     */
    public void resetRest() {

        startTimer(remainingSeconds);
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(new LoopingPreparedListener(2));
        mVideoView.start();
        mExerciseName.setText(exercise.exerciseName);
        String count = "x" + exercise.actionTime;
        if (exercise.unit.contains("s")) {
            int min = exercise.actionTime / 60;
            int sec = exercise.actionTime % 60;
            count = String.format("%02d:%02d", min, sec);
        }
        mExerciseCount.setText(count);
        mProgressCount.setText(countText);

    }

    /**
     * Implemented by the host activity: onRestTick receives the seconds left each time that whole
     * number changes, and onRestFinished comes from the timer's end or a skip.
     */
    public interface RestListener {
        void onRestFinished();

        void onRestTick(int second);
    }
}
