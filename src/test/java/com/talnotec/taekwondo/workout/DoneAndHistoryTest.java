/*
 * Runs a one-exercise workout to its end through the Workouts helper and builds DoneActivity from
 * the intent it starts. The tests check the history row and plan progress the screen writes, then
 * HistoryActivity's list and calendar, using either those rows or rows inserted directly by epoch
 * day. Room answers on its own threads, so rows, history and the clearing test poll by sleeping,
 * idling the main looper and retrying up to 300 times. setUp pins the default zone to UTC and
 * empties the history; tearDown restores the zone, empties the history again and revokes Health
 * Connect permissions.
 */
package com.talnotec.taekwondo.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.history.HistoryActivity;
import com.talnotec.taekwondo.activity.ui.workout.DoneActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.DataRepository;
import com.talnotec.taekwondo.utils.HistoryDatabase;

import androidx.health.connect.client.HealthConnectClient;

import config.AppConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import app.ui2.WeekendDecorator;

@RunWith(RobolectricTestRunner.class)
public class DoneAndHistoryTest {
    /**
     * The zone in force before the test, put back by tearDown.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // Days are counted in UTC epoch days; in UTC they are also the days the user lives
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        AppConfig.getInstance().resumeEnabled = false;
        new DataRepository(RuntimeEnvironment.getApplication()).clearAll();
        // Waits until the cleared history reads back empty, so no earlier row is counted.
        rows(0);
    }

    @After
    public void tearDown() throws Exception {
        TimeZone.setDefault(zone);
        AppConfig.getInstance().resumeEnabled = true;
        // The history database and Health Connect outlive the test: leave them as found
        new DataRepository(RuntimeEnvironment.getApplication()).clearAll();
        rows(0);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                HealthConnectClient.getOrCreate(RuntimeEnvironment.getApplication()).getPermissionController().revokeAllPermissions(continuation));
    }

    /** The stored history once it holds {@code count} rows (Room answers on its own threads). */
    private static List<HistoryItem> rows(int count) throws InterruptedException {
        Context context = RuntimeEnvironment.getApplication();
        LiveData<List<HistoryItem>> live = HistoryDatabase.getDatabase(context).historyDao().getAllHistoryItem();
        // A one-element array, because the lambda can only write through a final reference.
        Object[] last = new Object[1];
        Observer<List<HistoryItem>> observer = value -> last[0] = value;
        live.observeForever(observer);
        // At most 300 × 10 ms; if the size never matches, the assertion below fails with the last
        // list seen.
        for (int i = 0; i < 300 && (last[0] == null || ((List<?>) last[0]).size() != count); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Removing the observer stops it holding the LiveData active after the read.
        live.removeObserver(observer);
        assertEquals(count, ((List<?>) last[0]).size());
        return (List<HistoryItem>) last[0];
    }

    /** Stores one workout on each of these epoch days, in this order. */
    private static void store(long... days) throws InterruptedException {
        HistoryItem[] items = new HistoryItem[days.length];
        for (int i = 0; i < days.length; i++) {
            items[i] = new HistoryItem();
            // Only the date is set; every other field keeps HistoryItem's defaults.
            items[i].setDate(days[i]);
        }
        // All rows go in one insert call, off the main thread, and join waits for it to finish.
        Thread insert = new Thread(() -> HistoryDatabase.getDatabase(RuntimeEnvironment.getApplication()).historyDao().insertHistory(items));
        insert.start();
        insert.join();
    }

    /** A one-exercise workout ended with its next button: the intent the workout opens DoneActivity with. */
    private static Intent workoutDone() {
        WorkoutActivity workout = Workouts.start(1).get();
        Workouts.click(workout, "Ready", R.id.img_next);
        // Finishing the last exercise starts DoneActivity; this is that intent, taken off the
        // workout screen.
        return shadowOf(workout).getNextStartedActivity();
    }

    private static ActivityController<DoneActivity> done() {
        ActivityController<DoneActivity> controller = Robolectric.buildActivity(DoneActivity.class, workoutDone()).setup();
        Workouts.idle(100);
        return controller;
    }

    @Test
    public void finishingStoresOneHistoryRowAndAdvancesThePlan() throws Exception {
        ActivityController<DoneActivity> controller = done();
        DoneActivity done = controller.get();
        assertEquals("1", done.txtExerciseCount.getText().toString());
        HistoryItem item = rows(1).get(0);
        ProgramObject program = Workouts.program();
        assertEquals(program.name, item.getName());
        assertEquals(program.id, item.getProgramId());
        assertEquals(Workouts.DAY, item.getDayIndex());
        assertEquals(program.id, item.getProgramObject().id);
        // The stored date is the epoch day of the start time: a start of 19000 days plus 5 hours
        // in milliseconds gives 19000.
        assertEquals(TimeUnit.MILLISECONDS.toDays(item.getStartTime()), item.getDate());
        assertTrue(item.getStartTime() <= item.getEndTime());
        // Finishing a day moves the plan's progress to the following day.
        assertEquals(Workouts.DAY + 1, PreferenceManager.getDefaultSharedPreferences(done).getInt("PLAN_PROGRESS_" + program.id, 0));
        // A recreated screen doesn't save the workout again
        controller.recreate();
        // The pause leaves time for a second save to land, if the recreated screen made one,
        // before the count is checked again.
        Thread.sleep(200);
        rows(1);
    }

    @Test
    public void doneScreenSharesSyncsAndCloses() {
        DoneActivity done = done().get();
        done.findViewById(R.id.btn_share).performClick();
        Intent share = shadowOf(done).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(Workouts.program().name));
        done.mSWGoogleFit.setChecked(true);
        Workouts.idle(100);
        assertTrue(PreferenceManager.getDefaultSharedPreferences(done).getBoolean("SYNC_FIT", false));
        done.mSWGoogleFit.setChecked(false);
        // Turning the switch off writes false at once, with no idle needed.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(done).getBoolean("SYNC_FIT", true));
        done.onBackPressed();
        assertTrue(done.isFinishing());
    }

    private static HistoryActivity history(int count) throws Exception {
        HistoryActivity history = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Polls until the adapter holds count items; the fixed measure and layout then give the
        // list children for getChildAt.
        for (int i = 0; i < 300 && history.adapter.getItemCount() != count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView list = history.findViewById(R.id.rc_history);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return history;
    }

    private static List<DayViewDecorator> decorators(HistoryActivity history) throws Exception {
        Field field = MaterialCalendarView.class.getDeclaredField("dayViewDecorators");
        field.setAccessible(true);
        return (List<DayViewDecorator>) field.get(history.findViewById(R.id.calendarView));
    }

    @Test
    public void historyShowsTheWorkoutOnItsDayAndOpensItsPreview() throws Exception {
        done();
        long start = rows(1).get(0).getStartTime();
        // One workout gives two items: a date header (child 0's title) and the workout row (child
        // 1's program name).
        HistoryActivity history = history(2);
        RecyclerView list = history.findViewById(R.id.rc_history);
        assertEquals(new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(start),
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        assertEquals(Workouts.program().name, ((TextView) list.getChildAt(1).findViewById(R.id.txt_program_name)).getText().toString());
        assertEquals(View.GONE, history.findViewById(R.id.txt_no_workout).getVisibility());
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(start);
        CalendarDay marked = CalendarDay.from(day);
        boolean mark = false;
        for (DayViewDecorator decorator : decorators(history)) {
            // The weekend decorator is skipped because it marks days by weekday; any other
            // decorator that marks the workout's day passes.
            mark |= !(decorator instanceof WeekendDecorator) && decorator.shouldDecorate(marked);
        }
        assertTrue(mark);

        list.getChildAt(1).performClick();
        Intent preview = shadowOf(history).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), preview.getComponent().getClassName());
        // The preview opens the workout's plan and day.
        assertEquals(Workouts.PROGRAM, preview.<ProgramObject>getParcelableExtra("PLAN").id);
        assertEquals(Workouts.DAY, preview.getIntExtra("DAY_NUMBER", -1));

        // The month before holds nothing
        ((MaterialCalendarView) history.findViewById(R.id.calendarView)).goToPrevious();
        for (int i = 0; i < 300 && history.adapter.getItemCount() != 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // An empty month shows the no-workout text.
        assertEquals(View.VISIBLE, history.findViewById(R.id.txt_no_workout).getVisibility());
    }

    @Test
    public void historyListsTheDaysNewestFirst() throws Exception {
        // Two days of this month on either side of a multiple of 16, where a hash map's order turns
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // The first multiple of 16 after the 1st's epoch day: a 1st on day 19723 gives 19723 / 16
        // * 16 + 16 = 19728, so days 19727 and 19728 are stored. Both are at most 16 days after
        // the 1st, so both fall in this month.
        long day = TimeUnit.MILLISECONDS.toDays(first.getTimeInMillis()) / 16 * 16 + 16;
        store(day - 1, day);
        // Two days make four items, a header and a row for each.
        RecyclerView list = history(4).findViewById(R.id.rc_history);
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        assertEquals(format.format(TimeUnit.DAYS.toMillis(day)),
                ((TextView) list.getChildAt(0).findViewById(R.id.txt_title)).getText().toString());
        // Child 0 is the newer day's header and child 2 the older one's, so the order holds across
        // the multiple of 16.
        assertEquals(format.format(TimeUnit.DAYS.toMillis(day - 1)),
                ((TextView) list.getChildAt(2).findViewById(R.id.txt_title)).getText().toString());
    }

    @Test
    public void historyMonthRunsFromItsFirstToItsLastDayAwayFromUtc() throws Exception {
        // A zone whose day differs from UTC's now: 1 a.m. east of UTC, or 11 p.m. west of it
        long hour = TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis()) % 24;
        // At 14:00 UTC, 25 - 14 gives GMT+11, where it is 1 a.m. the next day; at 05:00 UTC, -5 -
        // 1 gives GMT-6, where it is 11 p.m. the day before.
        TimeZone.setDefault(TimeZone.getTimeZone(String.format(Locale.ROOT, "GMT%+d", hour >= 12 ? 25 - hour : -hour - 1)));
        Calendar month = Calendar.getInstance();
        // The epoch day of the 1st of the month as seen in the new zone.
        long first = LocalDate.of(month.get(Calendar.YEAR), month.get(Calendar.MONTH) + 1, 1).toEpochDay();
        // The month's first and last days: in a 30-day month, first and first + 29.
        store(first, first + month.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        // Both rows belong to the local month, so the list shows both headers and both rows.
        assertEquals(4, history(4).adapter.getItemCount());
    }

    @Test
    public void clearAsksThenEmptiesTheHistory() throws Exception {
        done();
        rows(1);
        HistoryActivity history = history(2);
        // The clear menu item asks for confirmation in a dialog before anything is deleted.
        shadowOf(history).clickMenuItem(R.id.eHistory);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The database empties first; the adapter follows once its LiveData delivers.
        rows(0);
        for (int i = 0; i < 300 && history.adapter.getItemCount() != 0; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, history.findViewById(R.id.txt_no_workout).getVisibility());
    }
}
