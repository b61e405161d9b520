package com.talnotec.taekwondo.workout;

import static com.talnotec.taekwondo.workout.Workouts.click;
import static com.talnotec.taekwondo.workout.Workouts.fragment;
import static com.talnotec.taekwondo.workout.Workouts.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.workout.DoneActivity;
import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;
import com.talnotec.taekwondo.model.ProgramObject;

import app.workout.listeners.ExerciseReadyFragment;
import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import plan.WorkoutPlan;

@RunWith(RobolectricTestRunner.class)
public class WorkoutSessionTest {
    @Before
    public void setUp() {
        AppConfig.getInstance().resumeEnabled = false;
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().resumeEnabled = true;
    }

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
        click(activity, "Rest", R.id.txt_skip);

        // Squats x16 with auto-next: each play of the clip counts one
        ExerciseReadyFragment squats = (ExerciseReadyFragment) fragment(activity, "Ready");
        Workouts.surface(squats.binding.videoView);
        idle(6400 + 5 * 2000);
        assertEquals("6/16", squats.binding.timerText.getText().toString());
        idle(11 * 2000);
        assertTrue(activity.isFinishing());

        Intent done = shadowOf(activity).getNextStartedActivity();
        assertEquals(DoneActivity.class.getName(), done.getComponent().getClassName());
        assertEquals(Workouts.PROGRAM, done.<ProgramObject>getParcelableExtra(DoneActivity.PLAN).id);
        assertEquals(Workouts.DAY, done.getIntExtra(DoneActivity.DAY_NUMBER, -1));
        assertEquals(2, new Gson().fromJson(done.getStringExtra(DoneActivity.LIST_EXERCISE), WorkoutPlan.class).exercises.size());
        assertTrue(done.getLongExtra(DoneActivity.START_TIME, 0) <= done.getLongExtra(DoneActivity.END_TIME, -1));
    }
}
