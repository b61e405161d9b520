package com.talnotec.taekwondo.activity.ui.workout;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import ads.AdManager;
import app.ui.SettingsViewModel;
import app.ui.StringObserver;
import app.ui.WorkoutAdCallback;
import app.ui.WorkoutObserver;
import app.workout.listeners.CountdownFragment;
import app.workout.listeners.ExerciseReadyFragment;
import app.workout.listeners.TimerHost;
import app.workout.listeners.WorkoutCallback;
import butterknife.ButterKnife;
import compat.CompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.gson.Gson;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.ProgressLineView;
import com.talnotec.taekwondo.fragment.RestFragment;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.AudioAppManager;
import com.talnotec.taekwondo.utils.UserPreferences;

import plan.WorkoutPlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Runs the workout that the preview stored: LIST_EXERCISE (a WorkoutPlan as JSON) and PROGRESS
 * (the index of the exercise to start at), both in the default SharedPreferences. A countdown
 * comes first (CountdownFragment), then each exercise on ExerciseReadyFragment (tag "Ready") with
 * a rest before the next one (RestFragment, tag "Rest"); PROGRESS follows the exercise shown, so
 * the preview can resume there. The intent's PLAN and DAY_NUMBER (the preview's) go on to
 * DoneActivity, which opens after the last exercise. Pausing, music and
 * voice follow the activity's SettingsViewModel through WorkoutObserver.
 */
public class WorkoutActivity extends CompatActivity
        implements WorkoutCallback, TimerHost, RestFragment.RestListener {
    public static int DEFAULT_MODE;

    /** Seconds of the countdown before the first exercise. */
    public static final int COUNTDOWN_SECONDS = 15;
    /** Seconds of the rest before each following exercise. */
    public static final int REST_SECONDS = 30;

    // Bound by WorkoutActivity_ViewBinding
    public ImageView mWorkoutImg;
    public TextView mProgress;
    public ProgressLineView mProgressLineView;
    public TextView mWorkoutTime;

    public UserPreferences preferences;
    public SettingsViewModel viewModel;
    /** The background music; WorkoutObserver creates and releases it. */
    public MediaPlayer mediaPlayer;
    /** The voice of the workout. */
    public AudioAppManager textToSpeech;
    public WorkoutPlan workoutPlan;
    public List<ExerciseItem> exercises;
    public ArrayList<String> phrases;
    /** Index of the current exercise in exercises. */
    public int exerciseIndex;

    /** Whether workout time is being counted: from the end of the countdown to the last exercise. */
    public boolean trackingTime;
    public long startTime;
    public long pauseStartTime;
    public long totalPausedTime;
    /** True while the countdown before the first exercise has not ticked yet. */
    public boolean countdownFlag;

    public InterstitialAd interstitialAd;
    /** Moves to the next exercise so far; every adFrequency-th one may show the interstitial. */
    public int exerciseCount;
    public int adFrequency = 3;
    /** The move waiting for the interstitial to close: 1 previous, 2 next, 0 none. */
    public int pendingNavigation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workout);
        ButterKnife.bind(this);
        preferences = new UserPreferences(this);
        workoutPlan = new Gson().fromJson(preferences.storage.getString("LIST_EXERCISE", ""), WorkoutPlan.class);
        exercises = workoutPlan.exercises;
        exerciseIndex = preferences.storage.getInt("PROGRESS", 0);

        String language = preferences.storage.getString("ST_TTS_LANGUAGE", "");
        if (language.isEmpty()) {
            language = Locale.getDefault().getLanguage();
        }
        phrases = readPhrases(language);
        textToSpeech = new AudioAppManager(this, language);

        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        viewModel.enabled.observe(this, new WorkoutObserver(this, 0));
        viewModel.backgroundMusic.observe(this, new WorkoutObserver(this, 1));
        viewModel.volume.observe(this, new WorkoutObserver(this, 2));
        viewModel.musicOn.observe(this, new WorkoutObserver(this, 3));
        viewModel.ttsLanguage.observe(this, new StringObserver());

        ((MutableLiveData<InterstitialAd>) FitnessApplication.getInstance(this).nativeAdStore.loadResult)
                .observe(this, this::onInterstitialLoaded);
        loadInterstitial();

        if (savedInstanceState == null) {
            showCountdown();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        textToSpeech.release();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public FragmentManager fragmentManager() {
        return getSupportFragmentManager();
    }

    /** The phrases of plan/v_en.json for the language, else English ones. */
    public ArrayList<String> readPhrases(String language) {
        ArrayList<String> list = new ArrayList<>();
        try {
            String code = language.length() >= 2 ? language.substring(0, 2) : "en";
            JSONObject voices = new JSONObject(FitnessApplication.getInstance(this).appContainer.readAsset("plan/v_en.json"));
            JSONArray array = voices.has(code) ? voices.getJSONArray(code) : voices.getJSONArray("en");
            for (int i = 0; i < array.length(); i++) {
                list.add(array.getString(i));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            list = new ArrayList<>();
            list.add("Next exercise in %d seconds");
            list.add("Exercise %s");
            list.add("Workout in %d seconds");
            list.add("Begin! %s %d times");
            list.add("Begin! %s in %d seconds");
        }
        return list;
    }

    public boolean isVoiceOn() {
        return preferences.storage.getBoolean("VOICE_ON", true);
    }

    /** Says the text at once when the voice is on. */
    public void speak(String text) {
        if (isVoiceOn()) {
            textToSpeech.speakNow(text);
        }
    }

    public void showCountdown() {
        countdownFlag = true;
        CountdownFragment fragment = new CountdownFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("seconds", COUNTDOWN_SECONDS);
        fragment.setArguments(bundle);
        show(fragment, "Countdown");
        if (isVoiceOn()) {
            textToSpeech.speakNow(String.format(phrases.get(2), COUNTDOWN_SECONDS));
        }
    }

    /** Shows the current exercise. */
    public void showReady() {
        ExerciseReadyFragment fragment = new ExerciseReadyFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("exercise_object", exercises.get(exerciseIndex));
        bundle.putInt("progress", exerciseIndex);
        bundle.putInt("total", exercises.size());
        fragment.setArguments(bundle);
        show(fragment, "Ready");
        preferences.editor.putInt("PROGRESS", exerciseIndex).commit();
    }

    /** Shows the rest before the current exercise, with that exercise's name and clip. */
    public void showRest() {
        ExerciseItem next = exercises.get(exerciseIndex);
        String count = getString(R.string.txt_next_of_exercise) + " " + (exerciseIndex + 1) + "/" + exercises.size();
        show(RestFragment.newInstance(next, REST_SECONDS, count), "Rest");
        if (isVoiceOn()) {
            textToSpeech.speakNow(String.format(phrases.get(0), REST_SECONDS));
            textToSpeech.enqueue(String.format(phrases.get(1), next.exerciseName));
        }
    }

    public void show(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.workout_container, fragment, tag)
                .commitAllowingStateLoss();
        showHeader();
    }

    /** The exercise's picture, its place in the workout and the workout time. */
    public void showHeader() {
        ExerciseItem exercise = exercises.get(exerciseIndex);
        Glide.with(this).load(Uri.parse("file:///android_asset/exercises/" + exercise.videoUrl + ".jpg")).into(mWorkoutImg);
        mProgress.setText((exerciseIndex + 1) + "/" + exercises.size());
        mProgressLineView.setProgress((float) exerciseIndex / exercises.size());
        showTime();
    }

    public void showTime() {
        long seconds = workoutTime() / 1000;
        mWorkoutTime.setText(String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60));
    }

    /** Milliseconds of workout so far, pauses left out. */
    public long workoutTime() {
        if (startTime == 0) {
            return 0;
        }
        return Calendar.getInstance().getTimeInMillis() - startTime - totalPausedTime;
    }

    public void onCountdownFinished() {
        trackingTime = true;
        startTime = Calendar.getInstance().getTimeInMillis();
        showReady();
    }

    /**
     * The count the exercise screen shows changed: the intro's 3-2-1, the seconds left of a timed
     * exercise or the repetition of a counted one. The voice says the last three seconds of a
     * countdown and every repetition.
     */
    public void updateCounter(int count) {
        showTime();
        boolean timed = exercises.get(exerciseIndex).unit.contains("s");
        if (isVoiceOn() && count > 0 && (count < 4 || !timed)) {
            textToSpeech.speakNow(String.valueOf(count));
        }
    }

    /** The current exercise is this far done (0 to 1). */
    public void updateProgress(float progress) {
        mProgressLineView.setProgress((exerciseIndex + progress) / exercises.size());
        showTime();
    }

    /** A counted exercise is at this repetition. */
    public void updateRepetition(int repetition) {
        updateProgress((float) repetition / exercises.get(exerciseIndex).actionTime);
    }

    public void onExerciseFinished() {
        nextExercise();
    }

    /** Goes on to the rest before the next exercise, or to DoneActivity after the last one. */
    public void nextExercise() {
        exerciseCount++;
        if (exerciseIndex >= exercises.size() - 1) {
            finishWorkout();
            return;
        }
        exerciseIndex++;
        showRest();
    }

    public void previousExercise() {
        if (exerciseIndex > 0) {
            exerciseIndex--;
        }
        showReady();
    }

    @Override
    public void onRestFinished() {
        showReady();
    }

    @Override
    public void onRestTick(int second) {
        if (isVoiceOn() && second > 0 && second < 4) {
            textToSpeech.speakNow(String.valueOf(second));
        }
    }

    /**
     * Marks the stored workout done (PROGRESS past its last exercise) and opens DoneActivity with
     * the plan and day this screen was started with (PLAN, DAY_NUMBER), the workout (LIST_EXERCISE)
     * and its START_TIME and END_TIME, which lie the workout time apart (pauses left out).
     */
    public void finishWorkout() {
        long time = workoutTime();
        long endTime = Calendar.getInstance().getTimeInMillis();
        trackingTime = false;
        mProgressLineView.setProgress(1f);
        preferences.editor.putInt("PROGRESS", exercises.size()).commit();
        Intent intent = new Intent(this, DoneActivity.class);
        intent.putExtra(DoneActivity.PLAN, getIntent().<ProgramObject>getParcelableExtra(DoneActivity.PLAN));
        intent.putExtra(DoneActivity.DAY_NUMBER, getIntent().getIntExtra(DoneActivity.DAY_NUMBER, 0));
        intent.putExtra(DoneActivity.LIST_EXERCISE, new Gson().toJson(workoutPlan));
        intent.putExtra(DoneActivity.START_TIME, endTime - time);
        intent.putExtra(DoneActivity.END_TIME, endTime);
        startActivity(intent);
        finish();
    }

    /** Loads the interstitial of the next and previous buttons when ads may show. */
    public void loadInterstitial() {
        if (preferences.shouldShowAds()) {
            // One ad unit for all three tiers.
            String id = getString(R.string.admob_interstitial_id);
            AdManager.getInstance().loadInterstitial(this, id, id, id, new WorkoutAdCallback(this, 0));
        }
    }

    /** Keeps the loaded interstitial; once it closes, the move it stood before is made. */
    public void onInterstitialLoaded(InterstitialAd ad) {
        interstitialAd = ad;
        if (ad == null) {
            return;
        }
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                afterInterstitial();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                afterInterstitial();
            }
        });
    }

    public void afterInterstitial() {
        ((MutableLiveData<InterstitialAd>) FitnessApplication.getInstance(this).nativeAdStore.loadResult).setValue(null);
        int navigation = pendingNavigation;
        pendingNavigation = 0;
        if (navigation == 2) {
            nextExercise();
        } else if (navigation == 1) {
            previousExercise();
        }
        loadInterstitial();
    }
}
