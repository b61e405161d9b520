/*
 * Plays one exercise of a workout. A looping demo video and a ready countdown run first; then
 * startExercise runs either a timed exercise (type containing "s") with a per-second countdown, or
 * a repetition exercise that ends with the done button or through video completion listeners when
 * auto-next is on. The host activity must implement WorkoutCallback, which receives progress,
 * count, next, previous and done events, and that reference is dropped on detach. The running
 * timer is kept in countDownTimer and stopped through cancelTimers before any new countdown or
 * navigation. On rotation the layout is inflated again into the same wrapper view and redrawn from
 * the state fields.
 */
package com.talnotec.taekwondo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomVideoView;
import com.talnotec.taekwondo.customui.DialogDemoWorkout;
import com.talnotec.taekwondo.customui.DialogSelectSpeed;
import com.talnotec.taekwondo.customui.DialogSound;
import com.talnotec.taekwondo.customui.PauseDialog;

import utils.AppPreferences;
import utils.DataManager;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import viewmodel.WorkoutViewModel;

import listener.ExerciseCompleteListener;
import listener.RepeatCompleteListener;
import listener.WorkoutCompleteListener;

import model.Exercise;

@SuppressLint({"NonConstantResourceId", "UseSwitchCompatOrMaterialCode", "DefaultLocale", "SetTextI18n"})
public class ReadyFragment extends Fragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    @BindView(2131427443)
    public CustomVideoView mVideoView;
    @BindView(2131427458)
    public ImageView mNext;
    @BindView(2131427523)
    public ImageView mPrevious;
    @BindView(2131427430)
    public TextView mAddTime;
    @BindView(2131427454)
    public TextView mExerciseName;
    @BindView(2131427444)
    public TextView mCountDownText;
    @BindView(2131427606)
    public TextView mWorkoutCountDown;
    @BindView(2131427552)
    public TextView mSpeed;
    @BindView(2131427508)
    public Switch mAutoNext;
    @BindView(2131427377)
    public ProgressBar mBottomProgressBar;
    @BindView(2131427387)
    public View mDone;
    @BindView(2131427445)
    public View mReadyCountLayout;

    // Holds whichever countdown is running: the ready countdown from onViewCreated or the exercise
    // countdown from startCountDown. The ReadyCountDownTimer instanceof checks rely on it, and
    // cancelTimers sets it to null.
    public CountDownTimer countDownTimer;
    // Reset to 0 just before the ready countdown starts.
    public int countDownTicks;
    // Voice message format strings loaded in onCreate for the chosen language, or five built-in
    // English strings when the JSON can't be parsed.
    public ArrayList messages;

    // Replaced in onCreate by the exercise's video address and parsed into a Uri each time the
    // video is reloaded.
    public String videoUrl = "";

    // Implemented by the host activity and checked in onAttach. onProgressChanged gets the
    // finished fraction of a timed exercise, e.g. 18 of 30 seconds gives 0.6; onCountChanged gets
    // the seconds left for a timed exercise or the 1-based repetition number for a repetition
    // exercise.
    public interface WorkoutCallback {
        void onProgressChanged(float durationPercent);
        void onPrevious();
        void onExerciseDone();
        void onNext();
        void onAutoNextEnabled();
        void onCountChanged(int remainSec);
    }
    public AppPreferences settings;
    public WorkoutCallback callback;
    public Exercise exercise;
    public Handler handler;
    public Runnable pendingRunnable;
    // For timed exercises, the seconds still to count: it starts at exercise.count and rises by 15
    // per add-time tap. For repetition exercises it starts at 0 and the shown repetition is
    // secondsLeft + 1.
    public int secondsLeft;
    public WorkoutViewModel viewModel;
    // Full length of a timed exercise including added time; the progress bar's scale is
    // totalSeconds * 1000 milliseconds.
    public int totalSeconds;
    // Zero-based position of this exercise in the workout, with exerciseTotal as the count; index
    // 0 disables the previous button.
    public int exerciseIndex;
    public int exerciseTotal;

    // Starts the exercise itself once the ready countdown is over.
    @SuppressLint("SetTextI18n")
    public final void startExercise() {
        // The speed is shown here and applied in each prepared listener; PlaybackParams needs API
        // 23, so older devices play at normal speed.
        mSpeed.setText(settings.getSpeed() + "x");
        mCountDownText.setVisibility(View.INVISIBLE);
        // Example: a count of 90 gives m 1 and s 30, shown as "01:30".
        if (exercise.type.contains("s")) {
            int m = exercise.count / 60;
            int s = exercise.count % 60;
            String time = String.format("%02d:%02d", m, s);
            mExerciseName.setText(exercise.name + " x" + time);
            mDone.setVisibility(View.GONE);
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUrl));
            mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
                }
            });
            mVideoView.start();
            // Counts down from secondsLeft rather than exercise.count, so time added during the
            // ready countdown is kept.
            startCountDown(secondsLeft);
        } else {
            mExerciseName.setText(exercise.name + "  x" + exercise.count);
            // Without auto-next the video loops and no completion listener is set, so the user
            // ends the exercise with the done button.
            if (!settings.isAutoNext()) {
                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.setLooping(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
                    }
                });
                mVideoView.setOnCompletionListener(null);
            } else {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(mediaPlayer -> {
                    // Turns looping off so the completion listener below fires at the end of each
                    // play-through.
                    setupNonLoopingPlayer(ReadyFragment.this, mediaPlayer);
                });
                mBottomProgressBar.setMax(exercise.count);
                mVideoView.setOnCompletionListener(new ExerciseCompleteListener(this));
                // For repetition exercises secondsLeft is set to 0 in onViewCreated and reused as a
                // repetition index, so the display starts at "1/count".
                mWorkoutCountDown.setText((secondsLeft + 1) + "/" + exercise.count);
                mBottomProgressBar.setProgress(secondsLeft + 1);
                if (callback != null) {
                    callback.onCountChanged(secondsLeft + 1);
                }
            }
            mVideoView.start();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The arguments carry the exercise under "exercise_object", plus its zero-based index and
        // the workout total.
        if (mArguments != null) {
            exercise = mArguments.getParcelable("exercise_object");
            exerciseIndex = mArguments.getInt("progress");
            exerciseTotal = mArguments.getInt("total");
        }
        setHasOptionsMenu(false);
        // Scoped to the activity, so the paused flag is shared with the dialogs and the host.
        viewModel = new ViewModelProvider(requireActivity()).get(WorkoutViewModel.class);
        videoUrl = exercise.video;
        settings = new AppPreferences(requireContext());
        DataManager dataManager = FitnessApplication.getInstance(requireContext()).dataManager;
        ArrayList<String> messageString = new ArrayList<>();
        // A stored empty language falls back to the device locale below.
        String language = dataManager.preferences.sharedPreferences.getString("ST_TTS_LANGUAGE", "");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        try {
            // voice messages are keyed by the two-letter language code
            String code;
            // Example: "pt-BR" gives "pt"; a value shorter than two characters gives "en".
            if (language.length() >= 2) {
                code = language.substring(0, 2);
            } else {
                code = "en";
            }
            // A single asset holds arrays for all languages keyed by code; a code that isn't
            // present falls back to the "en" array.
            JSONObject voices = new JSONObject(dataManager.readAsset("plan/v_en.json"));
            JSONArray jsonArray;
            if (voices.has(code)) {
                jsonArray = voices.getJSONArray(code);
            } else {
                jsonArray = voices.getJSONArray("en");
            }
            for (int i = 0; i < jsonArray.length(); i++) {
                messageString.add(jsonArray.getString(i));
            }
        } catch (JSONException e) {
            // On a malformed file, the partly filled list is thrown away and replaced with English
            // defaults, so messages is never left half built.
            e.printStackTrace();
            messageString = new ArrayList<>();
            messageString.add("Next exercise in %d seconds");
            messageString.add("Exercise %s");
            messageString.add("Workout in %d seconds");
            messageString.add("Begin! %s %d times");
            messageString.add("Begin! %s in %d seconds ");
        }
        messages = messageString;
    }

    @Override
    public final void onDetach() {
        // Sets the flag the Fragment base class checks after onDetach, in place of calling super.
        mCalled = true;
        // Cleared so that timer or listener events that check callback for null reach no detached
        // activity.
        callback = null;
        cancelTimers();

        if (mVideoView != null) {
            mVideoView.release();
        }
    }

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // commit writes synchronously, so the isAutoNext calls that follow read the new value.
        settings.editor.putBoolean("IS_AUTO_NEXT", isChecked);
        settings.editor.commit();

        Bundle bs = new Bundle();
        bs.putBoolean("AutoNext", isChecked);
        FirebaseAnalytics.getInstance(requireContext()).logEvent("change_auto_next_ready_scr_workout", bs);

        // Timed exercises ignore the switch value: outside the ready countdown the video reloads
        // and the countdown restarts from secondsLeft, and startCountDown cancels the old timer
        // first.
        if (exercise.type.contains("s")) {
            // During the ready countdown the exercise hasn't started: startExercise starts the
            // video and the countdown when it ends.
            if (countDownTimer instanceof ReadyCountDownTimer) {
                return;
            }
            mAddTime.setVisibility(View.VISIBLE);
            mVideoView.setVideoURI(Uri.parse(videoUrl));
            mVideoView.setOnPreparedListener(mediaPlayer -> {
                mediaPlayer.setLooping(true);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
                }
            });
            mVideoView.start();
            startCountDown(secondsLeft);
        } else {
            if (isChecked) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(mediaPlayer -> {
                    setupNonLoopingPlayer(ReadyFragment.this, mediaPlayer);
                });
                mBottomProgressBar.setMax(exercise.count);
                // Turning auto-next on in the middle of an exercise installs
                // RepeatCompleteListener rather than the listener startExercise uses, and the host
                // is told.
                mVideoView.setOnCompletionListener(new RepeatCompleteListener(this));

                if (callback != null) {
                    callback.onAutoNextEnabled();
                }
            } else {
                // Turning auto-next off brings back the done button, empties the bar and makes the
                // video loop with no completion listener.
                mDone.setVisibility(View.VISIBLE);
                mBottomProgressBar.setProgress(0);
                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(mediaPlayer -> {
                    mediaPlayer.setLooping(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
                    }
                });
                mVideoView.setOnCompletionListener(null);
            }
            mVideoView.start();
        }
    }

    @Override
    @OnClick
    @SuppressLint("SetTextI18n")
    public void onClick(View view) {
        // Views are matched by resource id; a click on any other view does nothing.
        int id = view.getId();

        if (id == R.id.img_next) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_next_ready_scr_workout", new Bundle());
            // Timers stop before the host moves on, so this fragment's countdown can't later
            // finish and report the exercise done.
            cancelTimers();
            if (callback != null) {
                callback.onNext();
            }
        } else if (id == R.id.img_pause) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_pause_ready_scr_workout", new Bundle());
            // Each dialog click sets the shared paused flag first; none of these branches clears
            // it.
            viewModel.setPaused(true);
            Exercise e = exercise;
            // Example: index 2 of 10 shows the label followed by "3/10".
            String progress = getString(R.string.txt_next_of_exercise) + " " + (exerciseIndex + 1) + "/" + exerciseTotal;
            PauseDialog dialog = new PauseDialog();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXERCISE", e);
            bundle.putString("progress", progress);
            dialog.setArguments(bundle);
            dialog.show(getParentFragmentManager(), "Pause");
        } else if (id == R.id.txt_add_time) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_add_time_ready_scr_workout", new Bundle());
            // Both fields grow together so the progress fraction stays consistent. With 30 total
            // and 10 left, a tap gives 45 and 25, and the bar restarts at 20000 of 45000.
            secondsLeft += 15;
            totalSeconds += 15;
            // During the ready countdown the time is only added; startExercise counts it down.
            if (countDownTimer instanceof ReadyCountDownTimer) {
                return;
            }
            cancelTimers();
            startCountDown(secondsLeft);
        } else if (id == R.id.txt_exercise_name) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_exercise_detail_ready_scr_workout", new Bundle());
            viewModel.setPaused(true);
            Exercise e = exercise;
            DialogDemoWorkout dialog = new DialogDemoWorkout();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXERCISE_OBJECT", e);
            dialog.setArguments(bundle);
            dialog.show(getParentFragmentManager(), "demo");
        } else if (id == R.id.img_done_exercise) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_done_ready_scr_workout", new Bundle());
            cancelTimers();
            if (callback != null) {
                callback.onExerciseDone();
            }
        } else if (id == R.id.txt_speed) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_speed_ready_scr_workout", new Bundle());
            viewModel.setPaused(true);
            Exercise e = exercise;
            DialogSelectSpeed dialog = new DialogSelectSpeed();
            Bundle bundle = new Bundle();
            bundle.putParcelable("EXERCISE_OBJECT", e);
            dialog.setArguments(bundle);
            dialog.show(getParentFragmentManager(), "speed");
        } else if (id == R.id.img_setting) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_setting_ready_scr_workout", new Bundle());
            viewModel.setPaused(true);
            new DialogSound().show(getParentFragmentManager(), "sound_settings");
        } else if (id == R.id.img_rotate) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_rotation_ready_scr_workout", new Bundle());
            // Any orientation other than landscape, unspecified included, switches to landscape.
            if(requireActivity().getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }else{
                requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            }
        }else if (id == R.id.img_previous) {
            FirebaseAnalytics.getInstance(requireContext()).logEvent("click_previous_ready_scr_workout", new Bundle());
            cancelTimers();
            if (callback != null) {
                callback.onPrevious();
            }
        }
    }

    @Override
    @SuppressLint({"DefaultLocale", "SetTextI18n"})
    public final void onConfigurationChanged(Configuration config) {
        mCalled = true;

        // The layout is inflated again into the wrapper from onCreateView and bound again, so
        // every view field now points at the new views; a running countdown keeps updating them
        // through those fields.
        LayoutInflater li = LayoutInflater.from(requireActivity());
        ViewGroup vgParent = ((ViewGroup) mView);
        vgParent.removeAllViewsInLayout();
        View v = li.inflate(R.layout.fragment_ready, vgParent);
        ButterKnife.bind(this, v);

        mAutoNext.setChecked(settings.isAutoNext());
        mSpeed.setText(settings.getSpeed() + "x");
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
            }
        });
        // The bar starts empty here, and a running timed countdown fills it again on its next
        // tick.
        mBottomProgressBar.setProgress(0);
        mCountDownText.setVisibility(View.GONE);
        if(exercise.type.contains("s")){
            mBottomProgressBar.setMax(totalSeconds * 1000);
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);

            int m = exercise.count / 60;
            int s = exercise.count % 60;
            String time = String.format("%02d:%02d", m, s);
            mExerciseName.setText(exercise.name + " x" + time);
            // Shows the full exercise length; a running countdown replaces it with the remaining
            // time once the second changes.
            mWorkoutCountDown.setText(time);

        } else {
            mExerciseName.setText(exercise.name + " x" + exercise.count);

            if (settings.isAutoNext()) {
                mAddTime.setVisibility(View.GONE);
                mDone.setVisibility(View.GONE);
                mVideoView.setVideoURI(Uri.parse(videoUrl));
                mVideoView.setOnPreparedListener(mediaPlayer -> {
                    setupNonLoopingPlayer(ReadyFragment.this, mediaPlayer);
                });
                mBottomProgressBar.setMax(exercise.count);
                // In this path, WorkoutCompleteListener handles the play-through completions.
                mVideoView.setOnCompletionListener(new WorkoutCompleteListener(this));

                mWorkoutCountDown.setText((secondsLeft + 1) + "/" + exercise.count);
                mBottomProgressBar.setProgress(secondsLeft + 1);

                if (callback != null) {
                    callback.onCountChanged(secondsLeft + 1);
                }
            }
        }
        if(viewModel != null){
            // The video resumes only when the shared paused flag is false.
            if (!viewModel.paused.getValue()){
                mVideoView.start();
            }
        }

        // Only index 0 is handled here; the other buttons keep the state the new layout gives
        // them.
        if(exerciseIndex == 0){
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        }
    }

    @Override
    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    public final void onViewCreated(View view, Bundle bundle) {
        // Set before the listener is attached at the end of this method, so it doesn't fire
        // onCheckedChanged.
        mAutoNext.setChecked(settings.isAutoNext());
        totalSeconds = exercise.count;
        mSpeed.setText(settings.getSpeed() + "x");
        if(exercise.type.contains("s")){
            // Timed exercises start secondsLeft at their full length; repetition exercises start
            // it at 0 as a repetition index.
            secondsLeft = exercise.count;
            mAddTime.setVisibility(View.VISIBLE);
            mDone.setVisibility(View.GONE);

            int m = exercise.count / 60;
            int s = exercise.count % 60;
            String time = String.format("%02d:%02d", m, s);
            mExerciseName.setText(exercise.name + " x" + time);
            mWorkoutCountDown.setText(time);
        } else {
            mExerciseName.setText(exercise.name + "  x" + exercise.count);
            secondsLeft = 0;
            mAddTime.setVisibility(View.GONE);
            mWorkoutCountDown.setText("x" + exercise.count);

            if (settings.isAutoNext()) {
                mDone.setVisibility(View.GONE);
            } else {
                mDone.setVisibility(View.VISIBLE);
            }
        }
        mVideoView.setVideoURI(Uri.parse(videoUrl));
        mVideoView.setOnPreparedListener(mediaPlayer -> {
            mediaPlayer.setLooping(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(settings.getSpeed()));
            }
        });
        mVideoView.start();
        countDownTicks = 0;
        mCountDownText.setVisibility(View.VISIBLE);
        // The timer gets this fragment. Keeping it in countDownTimer lets cancelTimers stop it and
        // lets the add-time and switch handlers detect the ready phase.
        countDownTimer = new ReadyCountDownTimer(this);
        countDownTimer.start();

        if(exerciseIndex == 0){
            mPrevious.setEnabled(false);
            mPrevious.setAlpha(0.2f);
        } else if(exerciseIndex > 0 && exerciseIndex < (exerciseTotal - 1)){
            mPrevious.setEnabled(true);
            mPrevious.setAlpha(1f);
            mNext.setEnabled(true);
            mNext.setAlpha(1f);
        }

        mAutoNext.setOnCheckedChangeListener(this);
    }

    // Static helper for the auto-next prepared listeners. It reads the speed from the given
    // fragment's settings and turns looping off so completion events fire.
    public static void setupNonLoopingPlayer(ReadyFragment fragment, MediaPlayer player) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            player.setPlaybackParams(new PlaybackParams().setSpeed(fragment.settings.getSpeed()));
        }
        player.setLooping(false);
    }

    public final void startCountDown(int seconds) {
        // Stops the ready timer or an earlier exercise timer, so only one countdown updates the
        // views.
        cancelTimers();

        mBottomProgressBar.setMax(totalSeconds * 1000);
        // Example: with 30 total and 20 left, the max is 30000 and the progress 10000.
        mBottomProgressBar.setProgress((totalSeconds - secondsLeft) * 1000);
        // Ticks every 10 ms so the bar moves smoothly; the text and callbacks change only when the
        // whole second changes.
        countDownTimer = new CountDownTimer((long) (seconds * 1000), 10) {
            @Override
            public void onFinish() {
                // Zeroes the time and fills the bar before the host is told the exercise is done.
                secondsLeft = 0;
                mWorkoutCountDown.setText("00:00");
                mBottomProgressBar.setProgress(totalSeconds * 1000);

                if (callback != null) {
                    callback.onExerciseDone();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The cast applies before the division; 12345 ms gives 12.
                int remainSec = (int) millisUntilFinished / 1000;

                if (secondsLeft != remainSec) {
                    secondsLeft = remainSec;
                    // Whole hours are dropped from the display: 3725 seconds shows "02:05".
                    int m = remainSec % 3600 / 60;
                    int s = remainSec % 60;
                    String time = String.format("%02d:%02d", m, s);
                    mWorkoutCountDown.setText(time);

                    // Example: 30 total with 12 left gives 18/30 = 0.6.
                    float percent = (float) (totalSeconds - secondsLeft) / totalSeconds;
                    if (callback != null) {
                        callback.onProgressChanged(percent);
                        callback.onCountChanged(secondsLeft);
                    }
                }
                // Example: 30000 - 12345 gives a progress of 17655.
                mBottomProgressBar.setProgress((int) ((totalSeconds * 1000) - millisUntilFinished));
            }
        }.start();
    }

    // Each part is checked for null first, so a second call, or a call before any timer exists,
    // does nothing.
    public final void cancelTimers() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        if(handler != null){
            // Removes queued messages with what 0 and the pending runnable, then drops the
            // handler.
            handler.removeMessages(0);
            handler.removeCallbacks(pendingRunnable);
            handler = null;
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof WorkoutCallback) {
            callback = (WorkoutCallback) context;
            return;
        }
        // Thrown when the context doesn't implement WorkoutCallback.
        throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // A FrameLayout wrapper becomes the fragment's view and the layout is inflated into it.
        // This lets onConfigurationChanged empty the wrapper and inflate again without replacing
        // the fragment's root view.
        ViewGroup vgParent = new FrameLayout(requireActivity());
        vgParent.removeAllViewsInLayout();
        // Inflating with a parent attaches the layout to the wrapper; ButterKnife then fills the
        // BindView fields from it.
        ButterKnife.bind(this, layoutInflater.inflate(R.layout.fragment_ready, vgParent));
        return vgParent;
    }
}
