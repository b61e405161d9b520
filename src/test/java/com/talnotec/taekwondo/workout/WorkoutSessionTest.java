/*
 * Drives WorkoutActivity under Robolectric from the day's first exercises to the done screen,
 * using the Workouts helper to store the plan, launch the activity and run its 15 s countdown.
 * Each test then moves the main looper forward by fixed milliseconds and clicks views inside
 * fragments found by their tags ("Ready", "Rest", "Pause", "demo", "sound_settings", "speed"). It
 * checks the fragments' counters, the spoken phrases, the media player states, the stored
 * preferences and the DoneActivity intent. AppConfig's shared resumeEnabled flag is turned off
 * before each test and set back afterwards.
 */
package com.talnotec.taekwondo.workout;

import static com.talnotec.taekwondo.workout.Workouts.click;
import static com.talnotec.taekwondo.workout.Workouts.fragment;
import static com.talnotec.taekwondo.workout.Workouts.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.DoneActivity;
import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;
import com.talnotec.taekwondo.model.ProgramObject;

import androidx.fragment.app.DialogFragment;
import androidx.preference.PreferenceFragmentCompat;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.customui.DialogSelectSpeed;
import com.talnotec.taekwondo.fragment.RestFragment;

import android.app.Activity;
import android.media.MediaPlayer;

import app.ui2.VideoDialogFragment;
import app.workout.listeners.ExerciseReadyFragment;
import com.talnotec.taekwondo.customui.CustomVideoView;
import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

import plan.WorkoutPlan;

@RunWith(RobolectricTestRunner.class)
public class WorkoutSessionTest {
    @Before
    public void setUp() {
        // AppConfig is a process-wide singleton that outlives each test, so tearDown must set the
        // flag back to true for later test classes.
        AppConfig.getInstance().resumeEnabled = false;
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().resumeEnabled = true;
    }

    /**
     * Finds the fragment by tag and reads a view from it; requireView throws when the fragment has
     * no view yet, and a missing fragment fails with a NullPointerException.
     */
    private static TextView text(WorkoutActivity activity, String tag, int id) {
        return fragment(activity, tag).requireView().findViewById(id);
    }

    @Test
    public void timedThenCountedExerciseRunToDoneScreen() {
        WorkoutActivity activity = Workouts.start(2).get();
        assertTrue(fragment(activity, "Ready") instanceof ExerciseReadyFragment);
        // The 3-2-1 intro ends in the spoken start phrase; then the 65 s count runs out by itself
        idle(6500);
        assertTrue(shadowOf(activity.textToSpeech.tts).getSpokenTextList().contains("Begin! Fighting Stance Bounce in 65 seconds"));
        idle(66000);
        assertNull(fragment(activity, "Ready"));
        assertEquals("Squats", text(activity, "Rest", R.id.txt_exercise_name).getText().toString());
        assertEquals("2/2", activity.mProgress.getText().toString());
        // The rest screen already names the next exercise and shows progress 2/2 (second of two).
        click(activity, "Rest", R.id.txt_skip);

        // Squats x16 with auto-next: each play of the clip counts one
        ExerciseReadyFragment squats = (ExerciseReadyFragment) fragment(activity, "Ready");
        // The video view gets its surface by hand so the clip starts playing; without this, no
        // plays are counted.
        Workouts.surface(squats.binding.videoView);
        // 6400 ms covers the intro, then five 2000 ms clip lengths (the length Workouts registers
        // for each clip) bring the timer to 6/16; 11 more clip lengths finish the last exercise
        // and the activity.
        idle(6400 + 5 * 2000);
        assertEquals("6/16", squats.binding.timerText.getText().toString());
        idle(11 * 2000);
        assertTrue(activity.isFinishing());

        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        // The done intent carries the same program id and day as the preview's intent, the
        // exercise list as WorkoutPlan JSON (two exercises here), and a start time no later than
        // the end time.
        assertEquals(Workouts.PROGRAM, done.<ProgramObject>getParcelableExtra(DoneActivity.PLAN).id);
        assertEquals(Workouts.DAY, done.getIntExtra(DoneActivity.DAY_NUMBER, -1));
        assertEquals(2, new Gson().fromJson(done.getStringExtra(DoneActivity.LIST_EXERCISE), WorkoutPlan.class).exercises.size());
        assertTrue(done.getLongExtra(DoneActivity.START_TIME, 0) <= done.getLongExtra(DoneActivity.END_TIME, -1));
    }

    @Test
    public void storedTrackThatIsNoSongLeavesTheWorkoutSilent() {
        // "song_9" is not among the three tracks Workouts registers, and the provider below
        // records every data source the player asks for while answering none.
        PreferenceManager.getDefaultSharedPreferences(Workouts.context()).edit().putString("BACK_GROUND_MUSIC", "song_9").commit();
        List<DataSource> asked = new ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            asked.add(source);
            return null;
        });
        WorkoutActivity activity = Workouts.start(2).get();
        assertNull(activity.mediaPlayer);
        // A device's MediaPlayer.create throws for resource 0, where the host's gives null
        assertFalse(asked.contains(DataSource.toDataSource("android.resource://" + activity.getPackageName() + "/0")));
    }

    @Test
    public void voicePassesOverAnEmptyPhrase() {
        WorkoutActivity activity = Workouts.start(2).get();
        idle(6500);
        // An empty phrase is spoken first; the enqueued phrase must still be spoken within one
        // second.
        activity.textToSpeech.speakNow("");
        activity.textToSpeech.enqueue("Keep going");
        idle(1000);
        assertTrue(shadowOf(activity.textToSpeech.tts).getSpokenTextList().contains("Keep going"));
    }

    private static ExerciseReadyFragment ready(WorkoutActivity activity) {
        return (ExerciseReadyFragment) fragment(activity, "Ready");
    }

    /** Opens a dialog by its view, checks that the count stands still while it shows, and closes it. */
    private static DialogFragment holdsTheCount(WorkoutActivity activity, int openId, String tag, int closeId) {
        click(activity, "Ready", openId);
        DialogFragment dialog = (DialogFragment) fragment(activity, tag);
        // The current count is read before the 5 s wait, and the dialog's tag is passed as the
        // assertion message so a failure names the dialog.
        int left = ready(activity).currentProgress;
        idle(5000);
        assertEquals(tag, left, ready(activity).currentProgress);
        // A closeId of 0 leaves the dialog open and returns it, for tests that work inside it;
        // otherwise 100 ms of idling lets the close take effect.
        if (closeId != 0) {
            dialog.getDialog().findViewById(closeId).performClick();
            idle(100);
        }
        return dialog;
    }

    @Test
    public void withoutAutoNextTheCountedExerciseEndsByItsDoneButton() {
        WorkoutActivity activity = Workouts.start(2).get();
        click(activity, "Ready", R.id.img_next);
        click(activity, "Rest", R.id.txt_skip);
        // Reaching Squats via next and skip, then clicking auto_next turns IS_AUTO_NEXT off in the
        // default preferences.
        click(activity, "Ready", R.id.auto_next);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("IS_AUTO_NEXT", true));
        ExerciseReadyFragment squats = ready(activity);
        Workouts.surface(squats.binding.videoView);
        // 6400 ms of intro plus 10000 ms, five 2 s clip plays, bring the count to 0; without
        // auto-next the exercise then waits for its done button instead of moving on.
        idle(6400 + 10000);
        assertEquals(0, squats.currentProgress);
        assertEquals(android.view.View.VISIBLE, squats.binding.doneButton.getVisibility());
        click(activity, "Ready", R.id.img_done_exercise);
        assertEquals(DoneActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void eachDialogPausesTheWorkoutUntilItCloses() {
        WorkoutActivity activity = Workouts.start(2).get();
        // 5 s into the timed exercise the background music is playing.
        idle(6400 + 5000);
        MediaPlayer music = activity.mediaPlayer;
        assertTrue(music.isPlaying());
        // The pause screen loops the exercise's clip
        click(activity, "Ready", R.id.img_pause);
        CustomVideoView clip = (CustomVideoView) ((VideoDialogFragment) fragment(activity, "Pause")).binding.videoView;
        Workouts.surface(clip);
        assertTrue(clip.isPlaying());
        fragment(activity, "Pause").requireView().findViewById(R.id.img_resume).performClick();
        idle(100);
        // The second pause is the one checked: while its dialog shows, the count stays put; after
        // resume the old music player has reached END and the activity plays a new one.
        holdsTheCount(activity, R.id.img_pause, "Pause", R.id.img_resume);
        assertNull(fragment(activity, "Pause"));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        assertTrue(activity.mediaPlayer.isPlaying());
        holdsTheCount(activity, R.id.txt_exercise_name, "demo", R.id.btn_close);
        holdsTheCount(activity, R.id.img_setting, "sound_settings", R.id.btn_close);
        // Once every dialog is closed the count runs again at one unit a second: 3 s of idling
        // takes 3 off currentProgress.
        int left = ready(activity).currentProgress;
        idle(3000);
        assertEquals(left - 3, ready(activity).currentProgress);
        assertTrue(activity.totalPausedTime >= 0 && activity.workoutTime() >= 0);
    }

    @Test
    public void soundSheetTurnsTheMusicOff() {
        WorkoutActivity activity = Workouts.start(2).get();
        // The sheet is left open (closeId 0); its first child fragment is the preference screen.
        DialogFragment sheet = holdsTheCount(activity, R.id.img_setting, "sound_settings", 0);
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) sheet.getChildFragmentManager().getFragments().get(0);
        MediaPlayer music = activity.mediaPlayer;
        settings.findPreference("MUSIC_ON").performClick();
        idle(100);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("MUSIC_ON", true));
        // Turning MUSIC_ON off ends the playing player, and closing the sheet afterwards leaves
        // the activity's player in END, so the music does not come back.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());
        sheet.getDialog().findViewById(R.id.btn_close).performClick();
        idle(100);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(activity.mediaPlayer).getState());
    }

    @Test
    public void speedDialogStoresTheChosenSpeed() {
        WorkoutActivity activity = Workouts.start(2).get();
        idle(6400);
        DialogSelectSpeed speed = (DialogSelectSpeed) holdsTheCount(activity, R.id.txt_speed, "speed", 0);
        // The picker opens at value 4; moving it to its maximum and pressing OK stores 1.6 as
        // EXERCISE_SPEED and shows "1.6x" on the exercise screen.
        assertEquals(4, speed.mSpeedNpk.getValue());
        speed.mSpeedNpk.setValue(speed.mSpeedNpk.getMaxValue());
        speed.getDialog().findViewById(R.id.btn_ok).performClick();
        idle(100);
        assertEquals(1.6f, PreferenceManager.getDefaultSharedPreferences(activity).getFloat("EXERCISE_SPEED", 0), 0);
        assertEquals("1.6x", ready(activity).binding.speedText.getText().toString());
    }

    @Test
    public void addTimeGivesFifteenSecondsOnBothScreens() {
        WorkoutActivity activity = Workouts.start(2).get();
        idle(6400 + 5000);
        int left = ready(activity).currentProgress;
        ready(activity).requireView().findViewById(R.id.txt_add_time).performClick();
        // With 5 s gone from the 65 s exercise, add-time raises the count by 15 and the bar's
        // maximum to 80 000 ms (65 + 15 seconds).
        assertEquals(left + 15, ready(activity).currentProgress);
        assertEquals(80 * 1000, ready(activity).binding.progressBar.getMax());
        click(activity, "Ready", R.id.img_next);
        RestFragment rest = (RestFragment) fragment(activity, "Rest");
        idle(10000);
        left = rest.remainingSeconds;
        rest.requireView().findViewById(R.id.txt_add_time).performClick();
        // On the rest screen add-time likewise raises both the bar's maximum, REST_SECONDS + 15,
        // and the seconds left.
        assertEquals(WorkoutActivity.REST_SECONDS + 15, rest.mRestTimeProgress.getMax());
        assertEquals(left + 15, rest.remainingSeconds);
        // left + 14 seconds keeps the rest screen up; 2 s more ends it and shows "Squats  x16".
        idle((left + 14) * 1000L);
        assertNotNull(fragment(activity, "Rest"));
        idle(2000);
        assertEquals("Squats  x16", ready(activity).binding.nameText.getText().toString());
    }

    @Test
    public void addTimeAndAutoNextDuringTheReadyCountLetItEnd() {
        WorkoutActivity activity = Workouts.start(2).get();
        // Add-time and auto-next are pressed 2 s into the 3-2-1, before the exercise count begins.
        idle(2000);
        click(activity, "Ready", R.id.txt_add_time);
        click(activity, "Ready", R.id.auto_next);
        // The 3-2-1 and its start phrase run on; then the exercise counts down from 80 s
        idle(3800);
        assertTrue(shadowOf(activity.textToSpeech.tts).getSpokenTextList().contains("Begin! Fighting Stance Bounce in 65 seconds"));
        assertEquals(android.view.View.INVISIBLE, ready(activity).binding.countdownText.getVisibility());
        assertEquals(80 * 1000, ready(activity).binding.progressBar.getMax());
        // The intro still speaks the 65 s phrase, but the exercise then runs against an 80 000 ms
        // bar, one second already gone at 79.
        assertEquals(79, ready(activity).currentProgress);
    }

    @Test
    public void rotateButtonTurnsTheScreenAndKeepsTheExercise() {
        ActivityController<WorkoutActivity> controller = Workouts.start(2);
        WorkoutActivity activity = controller.get();
        idle(6400);
        click(activity, "Ready", R.id.img_rotate);
        // The rotate button requests orientation 0 (SCREEN_ORIENTATION_LANDSCAPE) and, clicked
        // again, 1 (SCREEN_ORIENTATION_PORTRAIT).
        assertEquals(0, activity.getRequestedOrientation());
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        // The controller still holds the same activity object after the landscape change, and the
        // exercise title keeps its 65 s shown as x01:05.
        assertEquals(activity, controller.get());
        assertEquals("Fighting Stance Bounce x01:05", ready(activity).binding.nameText.getText().toString());
        click(activity, "Ready", R.id.img_rotate);
        assertEquals(1, activity.getRequestedOrientation());
    }

    @Test
    public void rotationKeepsTheRestScreensCount() {
        ActivityController<WorkoutActivity> controller = Workouts.start(2);
        WorkoutActivity activity = controller.get();
        click(activity, "Ready", R.id.img_next);
        // The rest screen's workout count read before the landscape change must be unchanged after
        // it.
        String count = text(activity, "Rest", R.id.txt_workout_count).getText().toString();
        Configuration landscape = new Configuration(activity.getResources().getConfiguration());
        landscape.orientation = Configuration.ORIENTATION_LANDSCAPE;
        controller.configurationChange(landscape);
        assertEquals(count, text(activity, "Rest", R.id.txt_workout_count).getText().toString());
    }

    /** An interstitial that counts its shows; the test closes it. */
    static class Interstitial extends InterstitialAd {
        /**
         * Kept so the test can end the ad itself through onAdDismissedFullScreenContent or
         * onAdFailedToShowFullScreenContent; show only increments the counter.
         */
        FullScreenContentCallback callback;
        int shown;

        @Override
        public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            shown++;
        }
    }

    private static Interstitial load(WorkoutActivity activity) {
        Interstitial ad = new Interstitial();
        // Publishing the ad through the application's nativeAdStore.loadResult makes it the one
        // the activity shows; the caller keeps it to count shows and close it.
        FitnessApplication.getInstance(activity).nativeAdStore.loadResult.setValue(ad);
        return ad;
    }

    /** Next, then skip the rest: the following exercise is shown. */
    private static void nextAndSkip(WorkoutActivity activity) {
        click(activity, "Ready", R.id.img_next);
        click(activity, "Rest", R.id.txt_skip);
    }

    @Test
    public void interstitialStandsBeforeEveryThirdNextAndEachPrevious() {
        // Six exercises are loaded so that three nexts and three previous steps fit.
        WorkoutActivity activity = Workouts.start(6).get();
        Interstitial ad = load(activity);
        nextAndSkip(activity);
        nextAndSkip(activity);
        assertEquals(0, ad.shown);
        // The third next waits for the ad to close
        click(activity, "Ready", R.id.img_next);
        assertEquals(1, ad.shown);
        assertEquals(2, activity.exerciseIndex);
        ad.callback.onAdDismissedFullScreenContent();
        idle(100);
        assertEquals(3, activity.exerciseIndex);
        assertNotNull(fragment(activity, "Rest"));
        click(activity, "Rest", R.id.txt_skip);
        // No ad loaded: previous goes back at once; with one, after it
        click(activity, "Ready", R.id.img_previous);
        assertEquals(2, activity.exerciseIndex);
        ad = load(activity);
        // With a fresh ad loaded, previous waits as well; a failure to show counts as closing it,
        // so the index then drops from 2 to 1.
        click(activity, "Ready", R.id.img_previous);
        assertEquals(2, activity.exerciseIndex);
        ad.callback.onAdFailedToShowFullScreenContent(null);
        idle(100);
        assertEquals(1, activity.exerciseIndex);
        // A premium member gets no ad
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putBoolean("PREMIUM_MEMBER", true).commit();
        ad = load(activity);
        click(activity, "Ready", R.id.img_previous);
        assertEquals(0, ad.shown);
        assertEquals(0, activity.exerciseIndex);
    }
}
