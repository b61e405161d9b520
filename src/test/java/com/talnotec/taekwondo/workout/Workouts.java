package com.talnotec.taekwondo.workout;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.view.SurfaceHolder;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ProgramObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSurfaceView;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

import plan.WorkoutPlan;

/** Starts a workout as the day preview does and drives the main looper through it. */
final class Workouts {
    /** Kicking Power, whose day 8 opens with a timed exercise (65 s) and a counted one (Squats x16). */
    static final int PROGRAM = 879;
    static final int DAY = 7;

    private Workouts() {
    }

    static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    static ProgramObject program() {
        Context context = context();
        return FitnessApplication.getInstance(context).appContainer.getProgramMap().get(PROGRAM);
    }

    /**
     * Stores the day's first {@code count} exercises under LIST_EXERCISE and PROGRESS 0, each clip at
     * the path where the preview's download puts it (2 s long for the media host; the music tracks
     * 10 min), and returns the WorkoutActivity intent with the preview's PLAN and DAY_NUMBER.
     */
    static Intent store(int count) {
        Context context = context();
        WorkoutPlan plan = FitnessApplication.getInstance(context).appContainer.loadPlan(program().plan, DAY, false);
        plan.setExercises(plan.exercises.subList(0, count));
        for (ExerciseItem item : plan.exercises) {
            item.videoPath = context.getFilesDir() + "/" + item.videoUrl + ".mp4";
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.videoPath), new ShadowMediaPlayer.MediaInfo(2000, 0));
        }
        for (int song : new int[] {R.raw.song_1, R.raw.song_2, R.raw.song_3}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + song),
                    new ShadowMediaPlayer.MediaInfo(600000, 0));
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("LIST_EXERCISE", new Gson().toJson(plan)).putInt("PROGRESS", 0).commit();
        return new Intent(context, WorkoutActivity.class).putExtra("PLAN", program()).putExtra("DAY_NUMBER", DAY);
    }

    /** Starts the workout with its voice ready, and runs the 15 s countdown up to the first exercise. */
    static ActivityController<WorkoutActivity> start(int count) {
        ActivityController<WorkoutActivity> controller = Robolectric.buildActivity(WorkoutActivity.class, store(count)).setup();
        shadowOf(controller.get().textToSpeech.tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        idle(15500);
        return controller;
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static Fragment fragment(WorkoutActivity activity, String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** Clicks the view of the fragment shown under the tag. */
    static void click(WorkoutActivity activity, String tag, int id) {
        fragment(activity, tag).requireView().findViewById(id).performClick();
        idle(100);
    }

    /** Gives the video view its surface, as the window does once it is laid out. */
    static void surface(View videoView) {
        ShadowSurfaceView.FakeSurfaceHolder holder = ((ShadowSurfaceView) Shadow.extract(videoView)).getFakeSurfaceHolder();
        for (SurfaceHolder.Callback callback : holder.getCallbacks()) {
            callback.surfaceCreated(holder);
        }
        idle(10);
    }
}
