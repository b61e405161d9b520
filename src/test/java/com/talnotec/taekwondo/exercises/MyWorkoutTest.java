/*
 * Robolectric tests that drive the custom-workout screens the way a user does, then read back what
 * they stored. openMyWorkouts starts at Home, follows the intent of its custom-workout button into
 * MyWorkoutActivity, and keeps the controller in myWorkouts so a test can pause and resume it
 * later. create fills in and confirms the add dialog and returns the editor intent. The tests then
 * check the saved row in WorkoutDatabase and the day plan that AppContainer reads from the plan
 * file. row lays a list out so that its view holders exist, and drag replays a long-press drag
 * with timed touch events; both must run on a list that is already attached.
 */
package com.talnotec.taekwondo.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.activity.ui.workout.CustomMyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.activity.RestTimeActivity;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ExerciseSet;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.model.Workout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

import app.ui2.TimerPickerDialogFragment;
import config.AppConfig;
import data.AppContainer;
import database.WorkoutDatabase;

/** My workouts: the list from Home, creating, editing, deleting and opening a custom workout. */
@RunWith(RobolectricTestRunner.class)
public class MyWorkoutTest {
    /**
     * The Robolectric application; assertDetail and the editor tests cast it to FitnessApplication
     * to reach appContainer.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // With resumeEnabled off, a pause and resume does not start LoadingActivity, as
        // FirstRunTest's last test shows; otherwise that intent could be the next started activity
        // a test reads.
        AppConfig.getInstance().resumeEnabled = false;
        // Stored as English so that literal texts such as "Day 28" and "Deleted this workout!"
        // match; commit writes synchronously, before any activity reads the setting.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("ST_LANGUAGE", "en").commit();
        // The database helper is a process-wide singleton: rows of an earlier test stay otherwise.
        WorkoutDatabase.getInstance(context).db.delete("my_workout", null, null);
    }

    @After
    public void reset() {
        // AppConfig.getInstance() is shared by every test in the process, so the flag is put back
        // to on after each test.
        AppConfig.getInstance().resumeEnabled = true;
    }

    private static void idle() {
        // Runs every main-looper task that is due now; clicks post work such as dialogs, list
        // updates and saves that the assertions need to have finished.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, int position) {
        // A RecyclerView binds holders only during layout, so it is measured at an exact 1080 by
        // 4000 px first; a position that is not laid out gives a null holder and a
        // NullPointerException on the next line.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Set by openMyWorkouts; listReloadedOnReturnKeepsItsSpacing pauses and resumes the screen
     * through it.
     */
    private ActivityController<MyWorkoutActivity> myWorkouts;

    /** My workouts as Home's custom-workout button opens it. */
    private MyWorkoutActivity openMyWorkouts() {
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        // The click only records the intent, so MyWorkoutActivity is built below from that same
        // intent, with whatever extras Home put on it.
        main.findViewById(R.id.btn_custom_workout).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyWorkoutActivity.class.getName(), intent.getComponent().getClassName());
        myWorkouts = Robolectric.buildActivity(MyWorkoutActivity.class, intent).setup();
        idle();
        return myWorkouts.get();
    }

    /** The add button's dialog, filled in and confirmed; returns the editor it opens. */
    private static Intent create(MyWorkoutActivity activity, String name, int days) {
        // getLatestDialog is taken to be the add dialog, so no other dialog may open between the
        // click and this lookup.
        activity.findViewById(R.id.fab_add).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.npk_reps_number)).setValue(days);
        ((EditText) dialog.findViewById(R.id.edt_name)).setText(name);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // getNextStartedActivity removes the intent it returns, so after each create call a later
        // lookup in the test sees only activities started afterwards.
        return shadowOf(activity).getNextStartedActivity();
    }

    private static TextView text(View view, int id) {
        return view.findViewById(id);
    }

    @Test
    public void addAsksNameAndDaysThenSavesTheWorkoutAndOpensTheEditor() {
        MyWorkoutActivity activity = openMyWorkouts();
        // Empty, because setUp cleared the my_workout table.
        assertEquals(0, activity.adapter.getItemCount());
        activity.findViewById(R.id.fab_add).performClick();
        idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        NumberPicker days = dialog.findViewById(R.id.npk_reps_number);
        assertEquals(1, days.getMinValue());
        assertEquals(60, days.getMaxValue());
        // The days picker allows 1 to 60 and starts at 28.
        assertEquals(28, days.getValue());
        // Without a name the dialog stays open with an error, and nothing is saved.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.edt_name)).getError());
        assertTrue(dialog.isShowing());
        assertTrue(WorkoutDatabase.getInstance(activity).getAllWorkouts().isEmpty());

        Intent editor = create(activity, "Kicks", 28);
        // Index 0 is the only workout saved so far.
        ProgramObject saved = WorkoutDatabase.getInstance(activity).getAllWorkouts().get(0);
        assertEquals("Kicks", saved.name);
        assertEquals(28, saved.total);
        // The plan file name comes from the row id: a workout with id 1 uses "custom_plan_1.json".
        assertEquals("custom_plan_" + saved.id + ".json", saved.plan);
        // The plan is read back by that file name. For 28 days there are 28 entries, and entry N-1
        // has focus "Day N"; the test expects 13 exercises on day 1, 12 on day 2 and none on day
        // 3.
        List<Workout> plan = ((FitnessApplication) activity.getApplication()).appContainer.getWorkouts(saved.plan);
        assertEquals(28, plan.size());
        assertEquals("Day 28", plan.get(27).focus);
        assertEquals(13, plan.get(0).exerciseSets.size());
        assertEquals(12, plan.get(1).exerciseSets.size());
        assertEquals(0, plan.get(2).exerciseSets.size());
        assertEquals(CustomMyWorkoutActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(saved.id, editor.getIntExtra("CUSTOM_ID", -1));
        // The list shows the new workout with all its days left.
        View row = row((RecyclerView) activity.binding.recyclerView, 0);
        assertEquals("Kicks", text(row, R.id.txt_name).getText().toString());
        // The label reads "Days left: 28" style text because no day of the new workout is done.
        assertEquals(activity.getString(R.string.daysleft) + ": 28", text(row, R.id.txt_plan_progress).getText().toString());
    }

    /** The list rebuilt after a creation and again back from the editor keeps one 8 dp spacing. */
    @Test
    public void listReloadedOnReturnKeepsItsSpacing() {
        MyWorkoutActivity activity = openMyWorkouts();
        create(activity, "Kicks", 28);
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        // 8 dp in pixels, cut to an int: at density 1.0 this is 8 px, at 2.625 it is 21 px. The
        // first row's top equals this offset exactly once.
        int spacing = (int) (8 * activity.getResources().getDisplayMetrics().density);
        assertEquals(spacing, row(list, 0).getTop());
        // Pausing and resuming is what happens on return from the editor; the resumed screen
        // reloads its list, and the same top after this shows that the reload added no second
        // offset.
        myWorkouts.pause().resume();
        idle();
        assertEquals(spacing, row(list, 0).getTop());
    }

    @Test
    public void rowEditsOpensAndDeletesItsWorkout() {
        MyWorkoutActivity activity = openMyWorkouts();
        create(activity, "Month", 28);
        create(activity, "One day", 1);
        create(activity, "Rest", 1);
        List<ProgramObject> saved = WorkoutDatabase.getInstance(activity).getAllWorkouts();
        AppContainer container = ((FitnessApplication) activity.getApplication()).appContainer;
        // The third workout's only day has had its exercises removed in the editor.
        container.savePlan(saved.get(2).plan, Collections.singletonList(new Workout()));
        RecyclerView list = (RecyclerView) activity.binding.recyclerView;
        // The adapter shows all three workouts in saving order.
        assertEquals(3, list.getAdapter().getItemCount());

        row(list, 0).findViewById(R.id.img_edit).performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(CustomMyWorkoutActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(saved.get(0).id, edit.getIntExtra("CUSTOM_ID", -1));

        // What a tap on each row is expected to open: the 28-day plan opens ProgramActivity, the
        // one-day plan opens PreviewActivity, and the one-day plan with an empty day opens
        // RestTimeActivity.
        Class<?>[] opened = {ProgramActivity.class, PreviewActivity.class, RestTimeActivity.class};
        Intent preview = null;
        for (int i = 0; i < 3; i++) {
            // Each click's intent is taken off the queue at once, so the next iteration reads only
            // its own row's intent; the PLAN extra is a ProgramObject parcelable.
            row(list, i).findViewById(R.id.container).performClick();
            Intent open = shadowOf(activity).getNextStartedActivity();
            assertEquals(opened[i].getName(), open.getComponent().getClassName());
            assertEquals(saved.get(i).plan, ((ProgramObject) open.getParcelableExtra("PLAN")).plan);
            // The one-day plan's preview intent is kept so that PreviewActivity can be built from
            // it further down.
            preview = i == 1 ? open : preview;
        }
        // Day numbers are zero-based: the single day is DAY_NUMBER 0.
        assertEquals(0, preview.getIntExtra("DAY_NUMBER", -1));

        // Deleting row 0 ("Month") shows a confirm dialog; after a positive answer the row leaves
        // both the database and the adapter, and "One day" moves up to position 0.
        row(list, 0).findViewById(R.id.img_delete).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.confirm_delete), ((TextView) confirm.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Deleted this workout!", ShadowToast.getTextOfLatestToast());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(2, WorkoutDatabase.getInstance(activity).getAllWorkouts().size());
        assertEquals("One day", text(row(list, 0), R.id.txt_name).getText().toString());

        // The preview's first exercise opens its detail with the muscle icon and both pages.
        PreviewActivity day = Robolectric.buildActivity(PreviewActivity.class, preview).setup().get();
        idle();
        // Exercise 36 is the first exercise of a fresh plan's day 1, as the editor test's row 1
        // shows too.
        row(day.mDemoRc, 0).findViewById(R.id.img_detail).performClick();
        assertDetail(shadowOf(day).getNextStartedActivity(), 36);
    }

    /** The detail screen as the intent opens it shows exercise `id` with its two pages. */
    private void assertDetail(Intent intent, int id) {
        // The id is used as an index into getExerciseList.
        ExerciseItem exercise = ((FitnessApplication) context).appContainer.getExerciseList().get(id);
        assertEquals(ExerciseDetailActivity.class.getName(), intent.getComponent().getClassName());
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        idle();
        assertEquals(exercise.exerciseName, text(detail.findViewById(R.id.content_header), R.id.txt_name).getText().toString());
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewPager)).getAdapter().getCount());
    }

    /** A long press on a row, then a drag to the middle of row `to` and a release, on the laid-out screen. */
    private static void drag(RecyclerView list, int from, int to) {
        View row = list.findViewHolderForAdapterPosition(from).itemView;
        View target = list.findViewHolderForAdapterPosition(to).itemView;
        // The touch starts at the horizontal middle and vertical centre of the dragged row and
        // ends at the target row's vertical centre.
        float x = row.getWidth() / 2f, y = (row.getTop() + row.getBottom()) / 2f;
        float toY = (target.getTop() + target.getBottom()) / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holding the finger down past the long-press timeout, plus 100 ms, starts the drag before
        // the first move.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        for (int i = 1; i <= 20; i++) {
            // Twenty moves each cover one twentieth of the distance: from y=100 to toY=300 each
            // step is 10 px. The 20 ms idles let frames run between moves.
            list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x, y + (toY - y) * i / 20, 0));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, toY, 0));
        // One further second lets the drop and any settle animation finish before the test reads
        // the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static int exerciseId(Workout day, int index) {
        // The test treats an ExerciseSet's reps as the exercise's index in getExerciseList; the
        // name checks below compare that entry's name with the row text.
        return ((ExerciseSet) day.exerciseSets.get(index)).reps;
    }

    /** A screen tall enough for both days' rows. */
    @Test
    @Config(qualifiers = "w400dp-h2400dp")
    public void editorMovesAnExerciseByDragWithinItsDayAndToAnotherDay() {
        MyWorkoutActivity activity = openMyWorkouts();
        Intent intent = create(activity, "Kicks", 2);
        String plan = WorkoutDatabase.getInstance(activity).getAllWorkouts().get(0).plan;
        AppContainer container = ((FitnessApplication) context).appContainer;
        // A snapshot of the plan before any edit, so moved exercises can be found by their old
        // positions.
        List<Workout> before = container.getWorkouts(plan);
        ActivityController<CustomMyWorkoutActivity> controller = Robolectric.buildActivity(CustomMyWorkoutActivity.class, intent).setup();
        // Adapter positions: 0 is the Day 1 header, 1 to 13 are day 1's exercises, 14 is the Day 2
        // header, and 15 onward are day 2's exercises.
        RecyclerView list = controller.get().mRecyclerView;
        idle();
        // The drag scrolls the list each frame: frames come with the clock, as on a device.
        ShadowChoreographer.setPaused(true);
        // With frames paused, each frame comes only when the clock moves 16 ms, so the idleFor
        // calls in drag are what drive them.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16));
        // Day 1's first exercise goes behind its third; then day 1's last one goes behind day 2's first.
        drag(list, 1, 3);
        List<ExerciseItem> exercises = container.getExerciseList();
        for (int i = 0; i < 3; i++) {
            // After dragging position 1 onto 3, the order is old 1, 2, 0: i=0 shows old index 1,
            // i=1 shows old 2, and i=2 shows old 0.
            int shown = exerciseId(before.get(0), (i + 1) % 3);
            assertEquals(exercises.get(shown).exerciseName, text(list.findViewHolderForAdapterPosition(1 + i).itemView, R.id.txt_name).getText().toString());
        }
        // Position 13 is day 1's last exercise and 15 is day 2's first, so the dropped exercise
        // lands at index 1 of day 2; day 1 drops to 12 exercises and day 2 rises to 13.
        drag(list, 13, 15);
        // Pausing the editor is what writes the plan file that is read below.
        controller.pause();
        List<Workout> saved = container.getWorkouts(plan);
        assertEquals(12, saved.get(0).exerciseSets.size());
        assertEquals(exerciseId(before.get(0), 1), exerciseId(saved.get(0), 0));
        assertEquals(exerciseId(before.get(0), 2), exerciseId(saved.get(0), 1));
        assertEquals(exerciseId(before.get(0), 0), exerciseId(saved.get(0), 2));
        assertEquals(13, saved.get(1).exerciseSets.size());
        assertEquals(exerciseId(before.get(1), 0), exerciseId(saved.get(1), 0));
        assertEquals(exerciseId(before.get(0), 12), exerciseId(saved.get(1), 1));
    }

    @Test
    public void editorAddsDeletesEditsAndSavesTheDaysExercises() {
        MyWorkoutActivity activity = openMyWorkouts();
        Intent intent = create(activity, "Kicks", 2);
        String plan = WorkoutDatabase.getInstance(activity).getAllWorkouts().get(0).plan;
        ActivityController<CustomMyWorkoutActivity> controller = Robolectric.buildActivity(CustomMyWorkoutActivity.class, intent).setup();
        CustomMyWorkoutActivity editor = controller.get();
        idle();
        AppContainer container = ((FitnessApplication) context).appContainer;
        List<ExerciseItem> exercises = container.getExerciseList();
        RecyclerView list = editor.mRecyclerView;
        // Day 1, its 13 exercises, then day 2.
        assertEquals(1 + 13 + 1 + 12, list.getAdapter().getItemCount());
        assertEquals("Day 1", text(row(list, 0), R.id.txt_name).getText().toString());
        assertEquals(exercises.get(36).exerciseName, text(row(list, 1), R.id.txt_name).getText().toString());
        // The time column shows the set's seconds as mm:ss, so 45 seconds reads "00:45".
        assertEquals("00:45", text(row(list, 1), R.id.txt_time).getText().toString());
        assertEquals("Day 2", text(row(list, 14), R.id.txt_name).getText().toString());

        // Day 2's add button picks exercises; the picked one joins the end of day 2.
        row(list, 14).findViewById(R.id.img_add).performClick();
        // The add button starts the picker for a result; the test builds the picker from that
        // request and delivers its result back with receiveResult, which hands it to the editor as
        // an activity result.
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(SelectExerciseActivity.class.getName(), request.intent.getComponent().getClassName());
        SelectExerciseActivity picker = Robolectric.buildActivity(SelectExerciseActivity.class, request.intent).setup().get();
        // The search leaves "Jumping Jacks" as the first row, and clicking it picks it; leaving
        // with back sets the picker's result.
        picker.onQueryTextChange("Jumping Jacks");
        row(picker.recyclerView, 0).findViewById(R.id.container).performClick();
        picker.onBackPressed();
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
        // Day 2 goes from 12 to 13 sets, and the new set sits at index 12 with reps 0 and weight
        // 30. Weight holds the set's seconds, as the 90-second edit below shows.
        Workout day2 = (Workout) editor.planStore.days.get(1);
        assertEquals(13, day2.exerciseSets.size());
        ExerciseSet added = (ExerciseSet) day2.exerciseSets.get(12);
        assertEquals(0, added.reps);
        assertEquals(30, added.weight);

        // Day 1's first exercise is deleted; its third one then edits its seconds and opens its detail.
        row(list, 1).findViewById(R.id.img_delete).performClick();
        idle();
        // Once the first exercise is gone, row 1 shows what was day 1's second exercise, list
        // entry 35.
        assertEquals(exercises.get(35).exerciseName, text(row(list, 1), R.id.txt_name).getText().toString());
        row(list, 3).performClick();
        idle();
        // The seconds editor is a dialog fragment tagged "ACTION_EDITOR"; its picker runs from 10
        // to 300 and starts at this set's 60.
        TimerPickerDialogFragment timer = (TimerPickerDialogFragment) editor.getSupportFragmentManager().findFragmentByTag("ACTION_EDITOR");
        NumberPicker seconds = timer.getDialog().findViewById(R.id.npk_reps_number);
        assertEquals(10, seconds.getMinValue());
        assertEquals(300, seconds.getMaxValue());
        assertEquals(60, seconds.getValue());
        seconds.setValue(90);
        // NumberPicker.setValue does not call the change listener, so the test calls it by hand
        // with the old value 60 and the new value 90.
        shadowOf(seconds).getOnValueChangeListener().onValueChange(seconds, 60, 90);
        timer.getDialog().findViewById(R.id.btn_ok).performClick();
        idle();
        // 90 seconds are shown as "01:30".
        assertEquals("01:30", text(row(list, 3), R.id.txt_time).getText().toString());
        row(list, 3).findViewById(R.id.img_detail).performClick();
        assertDetail(shadowOf(editor).getNextStartedActivity(), 66);

        // Leaving the editor writes the plan to its file.
        controller.pause();
        List<Workout> saved = container.getWorkouts(plan);
        // Day 1 keeps 12 sets after the delete, its third set holds the edited 90, and day 2 keeps
        // the added exercise.
        assertEquals(12, saved.get(0).exerciseSets.size());
        assertEquals(90, ((ExerciseSet) saved.get(0).exerciseSets.get(2)).weight);
        assertEquals(13, saved.get(1).exerciseSets.size());
    }
}
