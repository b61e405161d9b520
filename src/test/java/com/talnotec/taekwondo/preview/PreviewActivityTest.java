/*
 * Robolectric tests that start PreviewActivity with the PLAN and DAY_NUMBER extras and check the
 * day list, its totals, saved progress, the doubling and chair switches, edit mode, the start
 * flow, locked trainings and the video download. Tests share the default SharedPreferences and the
 * app's filesDir with the activity, so helpers such as leftAtFourth and videosDownloaded must run
 * before open or start, because the checks below show the activity reading that state when it
 * opens. setUp and tearDown save, clear and restore AppConfig's resumeEnabled flag around every
 * test, and idle() must follow any click whose effect is posted to the main looper.
 */
package com.talnotec.taekwondo.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ProgramObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.adapter.ExerciseSelectViewHolder;
import config.AppConfig;
import example.media.VideoServer;
import plan.WorkoutPlan;
import sheets.UnlockTrainingSheet;

/** The day preview as the program screen opens it (PLAN, DAY_NUMBER). */
@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
    /**
     * Holds the flag as it was before the test, so tearDown can put it back and a test's change
     * does not reach later tests.
     */
    private boolean resumeEnabled;

    @Before
    public void setUp() {
        resumeEnabled = AppConfig.getInstance().resumeEnabled;
        // Every test runs with this flag off.
        AppConfig.getInstance().resumeEnabled = false;
    }

    @After
    public void tearDown() {
        AppConfig.getInstance().resumeEnabled = resumeEnabled;
    }

    private static void idle() {
        // Robolectric's main looper is paused, so work posted by the activity runs only here;
        // without it the assertions would read the views before those updates.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ProgramObject program(int id) {
        return FitnessApplication.getInstance(context).appContainer.getProgramMap().get(id);
    }

    /** Starts a day with the extras that ProgramActivity.openDay sends. */
    private ActivityController<PreviewActivity> start(int programId, int day) {
        Intent intent = new Intent(context, PreviewActivity.class);
        intent.putExtra("PLAN", program(programId));
        intent.putExtra("DAY_NUMBER", day);
        // setup() drives the activity through create, start, postCreate, resume and visible, so
        // the returned controller holds a fully shown screen.
        return Robolectric.buildActivity(PreviewActivity.class, intent).setup();
    }

    private PreviewActivity open(int programId, int day) {
        PreviewActivity activity = start(programId, day).get();
        idle();
        return activity;
    }

    /** Day 2 of the beginner program was left at its fourth exercise (what WorkoutActivity stores). */
    private void leftAtFourth() {
        // Builds the stored plan the same way for day 1 and saves it as JSON; PROGRESS 3 is the
        // zero-based index of the fourth exercise, so with ten exercises the screen shows 3 / 10 =
        // 30%.
        WorkoutPlan saved = FitnessApplication.getInstance(context).appContainer.loadPlan("plan_1.json", 1, false);
        prefs.edit().putString("LIST_EXERCISE", new Gson().toJson(saved)).putInt("PROGRESS", 3).commit();
    }

    /** The videos as an earlier download left them in filesDir. */
    private void videosDownloaded() throws Exception {
        for (ExerciseItem item : FitnessApplication.getInstance(context).appContainer.getExerciseList()) {
            // Empty files named after each exercise's videoUrl are enough for these tests;
            // createNewFile returns false without error if a file already exists.
            new File(context.getFilesDir(), item.videoUrl + ".mp4").createNewFile();
        }
    }

    private static View row(PreviewActivity activity, int position, int id) {
        RecyclerView list = activity.mDemoRc;
        // Measuring and laying out at 1080 x 8000 binds every row of the list, because
        // findViewHolderForAdapterPosition returns null for rows that were never laid out and the
        // next line would then throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 8000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String rowTime(PreviewActivity activity, int position) {
        return ((TextView) row(activity, position, R.id.time_tv)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static List<ExerciseItem> shown(PreviewActivity activity) {
        // Unchecked cast of the adapter's current list, which edit-mode changes update in place as
        // the assertions show.
        return (List<ExerciseItem>) activity.exerciseAdapter.exercises;
    }

    /** Idles the main looper until the condition holds, while the download runs on WorkManager's threads. */
    private static void waitFor(BooleanSupplier condition) throws Exception {
        // Sixty-second deadline; the assertion fails the test once it passes, while the short
        // sleep gives background threads time and idle() runs what they post back.
        long end = System.currentTimeMillis() + 60000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            idle();
        }
    }

    @Test
    public void listShowsTheDayWithCountDurationCaloriesAndSavedProgress() throws Exception {
        // Videos, weight and saved progress are all written before open, since the activity reads
        // them when it is created.
        videosDownloaded();
        prefs.edit().putFloat("CURRENT_WEIGHT", 130f).commit();
        leftAtFourth();

        // Day index 1 is shown as Day 2 in the title, and the saved plan was for day 1, so its
        // progress is offered here.
        PreviewActivity activity = open(1, 1);

        assertEquals("Taekwondo Beginner - Day 2", activity.getTitle().toString());
        assertEquals("High Knees", ((TextView) row(activity, 0, R.id.name_tv)).getText().toString());
        assertEquals("00:30", rowTime(activity, 0));
        assertEquals("00:45", rowTime(activity, 5));
        assertEquals("10", text(activity, R.id.txt_exercise_count));
        // 5 x 30 s + 4 x 45 s + 30 s, and 20 s of each exercise's change: 560 s.
        assertEquals(" 9:20", text(activity, R.id.txt_time_execution));
        // 130 kg / 65 x 560 / 3600 h x 1000
        assertEquals("311", text(activity, R.id.txt_kcal));
        // With PROGRESS 3 of 10 exercises, reset is visible and the start button reads continue
        // with 30%.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.txt_reset).getVisibility());
        assertEquals(activity.getString(R.string.continue_workout) + "\n30%", text(activity, R.id.txt_start));
    }

    @Test
    public void savedProgressOfAnotherDayOrPastTheEndIsNotOffered() throws Exception {
        videosDownloaded();
        leftAtFourth();
        PreviewActivity otherDay = open(1, 0);
        // The saved plan belongs to day 1, so day 0 gets no saved progress and hides reset.
        assertEquals(0, otherDay.savedProgress);
        assertEquals(View.GONE, otherDay.findViewById(R.id.txt_reset).getVisibility());

        // PROGRESS 10 equals the exercise count, one past the last index 9, so it is not offered
        // and starting the day writes PROGRESS back to 0.
        prefs.edit().putInt("PROGRESS", 10).commit();
        PreviewActivity done = open(1, 1);
        assertEquals(View.GONE, done.findViewById(R.id.txt_reset).getVisibility());
        done.findViewById(R.id.btn_goto).performClick();
        idle();
        assertEquals(0, prefs.getInt("PROGRESS", -1));
    }

    @Test
    public void switchesDoubleTheTimesAndLoadTheChairDay() throws Exception {
        videosDownloaded();
        PreviewActivity activity = open(1, 0);
        // Doubling turns 30 s into 01:00 and 45 s into 01:30; the second click returns row 0 to
        // 00:30.
        activity.mCbX2.performClick();
        idle();
        assertEquals("01:00", rowTime(activity, 0));
        assertEquals("01:30", rowTime(activity, 3));
        // 2 x 360 s + 10 x 20 s
        assertEquals("15:20", text(activity, R.id.txt_time_execution));
        activity.mCbX2.performClick();
        idle();
        assertEquals("00:30", rowTime(activity, 0));

        // The chair switch is saved as WITH_CHAIR and reloads the day with another first exercise;
        // a newly opened screen reads the switch back as checked.
        activity.mCbHasChair.performClick();
        idle();
        assertTrue(prefs.getBoolean("WITH_CHAIR", false));
        assertEquals("Arm Circles", ((TextView) row(activity, 0, R.id.name_tv)).getText().toString());
        assertTrue(open(1, 0).mCbHasChair.isChecked());
    }

    @Test
    public void editModeRemovesOpensTheDetailAndSetsAValue() throws Exception {
        videosDownloaded();
        PreviewActivity activity = open(1, 0);
        // Outside edit mode a tap on a row changes nothing.
        row(activity, 0, R.id.container).performClick();
        // Passes when no dialog was ever shown or the last one is closed.
        assertTrue(ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());

        // The edit menu item toggles edit mode; clicking it again later leaves edit mode.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        assertEquals(View.VISIBLE, row(activity, 0, R.id.img_delete).getVisibility());
        // Taken before the delete: removing row 0 leaves nine items and moves this name to
        // position 0.
        String second = shown(activity).get(1).exerciseName;
        row(activity, 0, R.id.img_delete).performClick();
        assertEquals(9, shown(activity).size());
        assertEquals(second, shown(activity).get(0).exerciseName);

        row(activity, 0, R.id.img_detail).performClick();
        // The detail button starts ExerciseDetailActivity with the row's exercise as the
        // ExerciseObject parcelable.
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ExerciseDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(second, ((ExerciseItem) detail.getParcelableExtra("ExerciseObject")).exerciseName);

        // In edit mode a row tap opens a number dialog for its time, range 1 to 300 and set to 45;
        // choosing 120 shows 02:00 after the positive button.
        row(activity, 2, R.id.container).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog's views are searched from its decor view, since the picker has no id used
        // here.
        NumberPicker numbers = findPicker(picker.getWindow().getDecorView());
        assertEquals(1, numbers.getMinValue());
        assertEquals(300, numbers.getMaxValue());
        assertEquals(45, numbers.getValue());
        numbers.setValue(120);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("02:00", rowTime(activity, 2));

        // Leaving edit mode counts the edited list.
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        idle();
        assertEquals("9", text(activity, R.id.txt_exercise_count));
        // 360 s - 30 s - 45 s + 120 s, and 9 x 20 s
        assertEquals(" 9:45", text(activity, R.id.txt_time_execution));
    }

    @Test
    public void dragOnTheHandleMovesAnExerciseDown() throws Exception {
        videosDownloaded();
        PreviewActivity activity = open(1, 0);
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        String first = shown(activity).get(0).exerciseName;
        // The handle's centre in list coordinates: its left plus half its width, and the row's top
        // plus the handle's top plus half its height.
        View handle = row(activity, 0, R.id.drag_iv);
        View item = activity.mDemoRc.getChildAt(0);
        float x = handle.getLeft() + handle.getWidth() / 2f;
        float y = item.getTop() + handle.getTop() + handle.getHeight() / 2f;
        // All events share the down time t, with event times stepping 20 ms apart.
        long t = SystemClock.uptimeMillis();
        activity.mDemoRc.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves of 0.15 row height each carry the finger 1.5 rows down in steps, and the up
        // event lands at the same 1.5 rows; the first exercise ends at position 1 with the count
        // still 10.
        for (int i = 1; i <= 10; i++) {
            activity.mDemoRc.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + item.getHeight() * 0.15f * i, 0));
        }
        activity.mDemoRc.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + item.getHeight() * 1.5f, 0));
        idle();
        assertEquals(first, shown(activity).get(1).exerciseName);
        assertEquals(10, shown(activity).size());
    }

    @Test
    public void exercisesPickedInTheSelectScreenAreAdded() throws Exception {
        videosDownloaded();
        PreviewActivity activity = open(1, 0);
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        shadowOf(activity).clickMenuItem(R.id.action_add);
        // In edit mode the add item starts SelectExerciseActivity for a result.
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(SelectExerciseActivity.class.getName(), pick.getComponent().getClassName());

        SelectExerciseActivity select = Robolectric.buildActivity(SelectExerciseActivity.class, pick).setup().get();
        RecyclerView list = select.recyclerView;
        // Linear search for Squats in the select screen's list; if it is absent, get throws once
        // the index passes the end.
        int squats = 0;
        while (!"Squats".equals(((ExerciseItem) ((List) select.adapter.items).get(squats)).exerciseName)) {
            squats++;
        }
        // Scrolling and then laying out a 2000 px tall list binds the Squats row so its view
        // holder can be found.
        list.scrollToPosition(squats);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 2000);
        ((ExerciseSelectViewHolder) list.findViewHolderForAdapterPosition(squats)).binding.checkContainer.performClick();
        // Back sets the result intent with the checked exercises, which is then delivered to the
        // preview as RESULT_OK.
        select.onBackPressed();
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());

        // The picked exercise is appended at index 10 and, counted in repetitions, shows x15
        // instead of a time.
        assertEquals("Squats", shown(activity).get(10).exerciseName);
        assertEquals("x15", rowTime(activity, 10));
        shadowOf(activity).clickMenuItem(R.id.action_edit);
        idle();
        assertEquals("11", text(activity, R.id.txt_exercise_count));
        // Repetitions count 4 s each: 360 s + 15 x 4 s, and 11 x 20 s.
        assertEquals("10:40", text(activity, R.id.txt_time_execution));
    }

    @Test
    public void startStoresTheDayAndOpensTheWorkoutWithPlanAndDay() throws Exception {
        videosDownloaded();
        leftAtFourth();
        PreviewActivity activity = open(1, 1);
        // Doubling is switched on before start, so the stored first exercise has 2 x 30 = 60 s.
        activity.mCbX2.performClick();
        idle();
        activity.findViewById(R.id.btn_goto).performClick();
        idle();

        // The interstitial gate was passed: no ad loaded, so the workout starts when it is over.
        assertTrue(ShadowLog.getLogsForTag("PreviewActivity").stream().anyMatch(l -> l.msg.equals("Show Ad Start!")));
        // The stored plan keeps the file name and day, and PROGRESS stays at 3 because continue
        // was offered.
        WorkoutPlan stored = new Gson().fromJson(prefs.getString("LIST_EXERCISE", ""), WorkoutPlan.class);
        assertEquals("plan_1.json", stored.plan);
        assertEquals(1, stored.day);
        assertEquals(60, stored.exercises.get(0).actionTime);
        assertEquals(3, prefs.getInt("PROGRESS", -1));
        Intent workout = shadowOf(activity).getNextStartedActivity();
        assertEquals(WorkoutActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals(1, ((ProgramObject) workout.getParcelableExtra("PLAN")).id);
        assertEquals(1, workout.getIntExtra("DAY_NUMBER", -1));
        // The preview finishes itself once the workout is started.
        assertTrue(activity.isFinishing());

        PreviewActivity again = open(1, 1);
        // Reset writes PROGRESS 0 and still starts the workout.
        again.findViewById(R.id.txt_reset).performClick();
        idle();
        assertEquals(0, prefs.getInt("PROGRESS", -1));
        assertEquals(WorkoutActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aLockedTrainingOpensForPremiumOrAfterTheAd() throws Exception {
        videosDownloaded();
        // Program 881 is locked: start opens no activity and shows the UnlockTraining sheet
        // instead.
        PreviewActivity activity = open(881, 0);
        activity.findViewById(R.id.btn_goto).performClick();
        idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        UnlockTrainingSheet sheet = (UnlockTrainingSheet) activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining");
        // The rewarded ad never loads here.
        sheet.getView().findViewById(R.id.btn_watch_video).performClick();
        // With no rewarded ad loaded, watching a video only shows this toast.
        assertEquals(activity.getString(R.string.preview_no_video), ShadowToast.getTextOfLatestToast());

        sheet.getView().findViewById(R.id.btn_go_premium).performClick();
        Intent premium = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PremiumActivity.class.getName(), premium.getComponent().getClassName());
        // A cancelled premium screen leaves the training locked.
        shadowOf(activity).receiveResult(premium, Activity.RESULT_CANCELED, new Intent());
        idle();
        assertTrue(activity.isLocked());
        // the premium screen's "continue with an ad" answers RESULT_OK without premium: the day opens this once
        shadowOf(activity).receiveResult(premium, Activity.RESULT_OK, new Intent().putExtra("PREMIUM_MEMBER", false));
        idle();
        // The one-time unlock removes the sheet, and start now opens the workout.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("UnlockTraining"));
        activity.findViewById(R.id.btn_goto).performClick();
        idle();
        assertEquals(WorkoutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // With PREMIUM_MEMBER saved, a newly opened screen is not locked.
        prefs.edit().putBoolean("PREMIUM_MEMBER", true).commit();
        assertFalse(open(881, 0).isLocked());
    }

    @Test
    public void missingVideosAreDownloadedWithProgress() throws Exception {
        // Serves video files from VideoServer.ROOT on its port; the finally block stops it even
        // when an assertion fails.
        VideoServer server = new VideoServer(VideoServer.ROOT, VideoServer.PORT);
        server.start();
        try {
            PreviewActivity activity = open(1, 0);
            View start = activity.findViewById(R.id.btn_goto);
            ProgressBar progress = activity.findViewById(R.id.progress_ready_bottom);
            // Start stays disabled while videos download; the bar's maximum of 10 matches the
            // day's ten exercises.
            assertFalse(start.isEnabled());
            assertEquals(10, progress.getMax());
            waitFor(start::isEnabled);
            assertEquals(10, progress.getProgress());
            assertEquals(activity.getString(R.string.start), text(activity, R.id.txt_start));
            File video = new File(activity.getFilesDir(), "jumping_jacks.mp4");
            // The downloaded file must have the full length of the served source.
            assertEquals(new File(VideoServer.ROOT, "workouts/taekwondo/videos/jumping_jacks.mp4").length(), video.length());
            // After the download the first item points to its local file.
            assertEquals(video.getPath(), shown(activity).get(0).videoPath);
        } finally {
            server.stop();
        }
    }

    @Test
    public void aFailedDownloadAsksForWifiAndTriesAgain() throws Exception {
        // No video server: the download can't connect.
        ActivityController<PreviewActivity> controller = start(1, 0);
        // The controller is kept so the activity can be paused and resumed below.
        PreviewActivity activity = controller.get();
        // The failure is reported from the download's threads, so the test waits for the dialog.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.preview_download_failed), ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertFalse(new File(activity.getFilesDir(), "jumping_jacks.mp4").exists());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The positive button opens the system Wi-Fi picker.
        assertEquals("android.net.wifi.PICK_WIFI_NETWORK", shadowOf(activity).getNextStartedActivity().getAction());

        // Clears the last dialog so the next wait sees only a new one, not the first failure.
        ShadowDialog.reset();
        // Pausing and resuming starts another attempt, which fails again and shows the dialog
        // again.
        controller.pause().resume();
        idle();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        // The negative button closes the preview.
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first search through the view tree; returns the first NumberPicker found, or null when
     * there is none.
     */
    private static NumberPicker findPicker(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                NumberPicker found = findPicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
