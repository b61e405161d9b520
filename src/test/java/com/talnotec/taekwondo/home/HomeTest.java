/*
 * Drives the main FitnessActivity under Robolectric to check Home's week-goal panel, the set-goal
 * round trip, the food row, the program cards and the home buttons. Room answers on its own
 * threads, so each test seeds the history and recipe databases through onWorker, then pumps the
 * main looper with idle, await or awaitHistory until the posted results reach the views. Started
 * screens are read from the shadow activity's queue of started intents, one per call. setUp
 * switches AppConfig's resumeEnabled off and empties both databases; tearDown turns the flag back
 * on, restores the default time zone and empties history again. ProgramTest reuses the static
 * helpers.
 */
package com.talnotec.taekwondo.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SetGoalActivity;
import com.talnotec.taekwondo.activity.ui.explore.ExploreFragment;
import com.talnotec.taekwondo.activity.ui.food.FoodActivity;
import com.talnotec.taekwondo.activity.ui.history.HistoryActivity;
import com.talnotec.taekwondo.activity.ui.home.HomeFragment;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.activity.ui.workout.MyWorkoutActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.fragment.WeekGoalFragment;
import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.HistoryDatabase;
import com.talnotec.taekwondo.utils.RecipeDatabase;
import com.talnotec.taekwondo.utils.UserPreferences;

import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** Home: the week-goal panel, set goal, the program cards and the home buttons. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * One day in milliseconds, also used as SimpleTimeZone's raw offset, so "ahead" days is ahead
     * × 86,400,000 ms.
     */
    private static final long DAY = TimeUnit.DAYS.toMillis(1);
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before any test changes the default, so tearDown
     * can put it back.
     */
    private final TimeZone zone = TimeZone.getDefault();

    @Before
    public void setUp() throws Exception {
        // AppConfig is reached through getInstance and keeps this flag between tests, so it is
        // switched off here and restored in tearDown.
        AppConfig.getInstance().resumeEnabled = false;
        // History left by another test would change the week's counts and minutes asserted below.
        onWorker(() -> HistoryDatabase.getDatabase(app).historyDao().deleteAllHistoryItem());
        // Emptied so the food row starts from 0 Cal.
        onWorker(RecipeDatabase.getDatabase(app)::clearAllTables);
    }

    @After
    public void tearDown() throws Exception {
        AppConfig.getInstance().resumeEnabled = true;
        TimeZone.setDefault(zone);
        onWorker(() -> HistoryDatabase.getDatabase(app).historyDao().deleteAllHistoryItem());
    }

    /** Room refuses the main thread; the test stores history as the app's workers do. */
    static void onWorker(Runnable job) throws InterruptedException {
        // The job runs on a fresh thread and join waits for it, so any write has finished before
        // the caller reads or starts a screen.
        Thread thread = new Thread(job);
        thread.start();
        thread.join();
    }

    /** The day number the app files a workout under (days since the epoch, as ClickHandler writes it). */
    static long today() {
        // Whole days since the epoch in UTC: toDays truncates the millisecond count, so a changed
        // default time zone leaves this number unchanged (1.5 days of millis gives 1).
        return TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
    }

    /**
     * Only the start-to-end difference carries the duration; with 20 minutes the end is 1,000,000
     * + 1,200,000 = 2,200,000.
     */
    private static HistoryItem workout(long day, int minutes) {
        HistoryItem item = new HistoryItem();
        item.setName("Day 1");
        item.setDate(day);
        item.setStartTime(1_000_000L);
        item.setEndTime(1_000_000L + minutes * 60_000L);
        return item;
    }

    private void store(HistoryItem... items) throws InterruptedException {
        // The varargs array is handed to insertHistory in a single call on the worker thread.
        onWorker(() -> HistoryDatabase.getDatabase(app).historyDao().insertHistory(items));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** An interstitial as a fill would give; showing it sets shown[0]. */
    static InterstitialAd loadedAd(boolean[] shown) {
        // Its callback setter ignores the callback, so nothing ever reports the ad closing; show
        // only flips the flag, which lets a test see that the ad path was taken instead of a
        // screen being started.
        return new InterstitialAd() {
            @Override
            public void setFullScreenContentCallback(FullScreenContentCallback callback) {
            }

            @Override
            public void show(Activity activity) {
                shown[0] = true;
            }
        };
    }

    static FitnessActivity startMain() {
        // setup runs create, start and resume, and idle then drains the work those steps posted.
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        idle();
        return main;
    }

    static Fragment shownScreen(FitnessActivity main) {
        // The primary navigation fragment of the nav host's child manager is the destination on
        // screen, so it changes when the bottom bar or the explore button navigates.
        return main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Home's panel once its week's history query has answered. */
    private static WeekGoalFragment panel(Fragment home) throws InterruptedException {
        WeekGoalFragment panel = (WeekGoalFragment) home.getChildFragmentManager().findFragmentById(R.id.week_goal_container);
        // The panel's fields are filled only once the history query has posted back, so reading
        // them earlier would see empty text.
        awaitHistory(panel);
        return panel;
    }

    /** Room answers on its own thread and posts to the main one. */
    private static void awaitHistory(WeekGoalFragment panel) throws InterruptedException {
        // Polls at most 1000 times at 5 ms plus a looper drain; an empty goal text means no answer
        // yet. A timeout does not fail here; the caller's assertions report it.
        for (int i = 0; i < 1000 && panel.tvGoalProgress.getText().length() == 0; i++) {
            Thread.sleep(5);
            idle();
        }
    }

    private static String started(Activity activity) {
        idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // getNextStartedActivity removes the intent it returns, so each call sees only screens
        // started since the last one, and null means none.
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void weekPanelShowsThisWeeksHistoryAndOpensHistory() throws Exception {
        long today = today();
        // Two workouts today (20 and 10 minutes) and one a week earlier, which must fall outside
        // this week.
        store(workout(today, 20), workout(today, 10), workout(today - 7, 45));
        UserPreferences.getDefault(app).edit().putInt("GOAL_OF_WEEK", 3).commit();
        FitnessActivity main = startMain();
        WeekGoalFragment panel = panel(shownScreen(main));

        // Progress reads 1 of the goal 3 while the workout count is 2; the minutes are 20 + 10 =
        // 30, and the 45-minute workout of last week counts nowhere.
        assertEquals("1/3", panel.tvGoalProgress.getText().toString());
        assertEquals("2", panel.mWorkouts.getText().toString());
        assertEquals("30", panel.mMinutes.getText().toString());
        int current = panel.weekAdapter.current;
        // The adapter's extra is a boolean per day, and only today's cell may be set.
        boolean[] marked = (boolean[]) panel.weekAdapter.extra;
        for (int i = 0; i < 7; i++) assertEquals(i == current, marked[i]);
        View todayCell = panel.rcWeekGoal.getLayoutManager().findViewByPosition(current);
        TextView number = todayCell.findViewById(R.id.txt_day_number);
        // Today's cell shows no number and is disabled, yet it still takes the click below.
        assertEquals("", number.getText().toString());
        assertFalse(number.isEnabled());

        // Three different views each open HistoryActivity; since started consumes the intent, each
        // assertion checks a new start.
        todayCell.performClick();
        assertEquals(HistoryActivity.class.getName(), started(main));
        panel.mMinutes.performClick();
        assertEquals(HistoryActivity.class.getName(), started(main));
        panel.getView().findViewById(R.id.ln_week).performClick();
        assertEquals(HistoryActivity.class.getName(), started(main));
    }

    /** The panel's tiles are this week's distinct programs: a plan opens its program, a workout its day preview. */
    @Test
    public void weekPanelListsTheWeeksProgramsAndATileOpensIt() throws Exception {
        long today = today();
        HistoryItem[] items = {workout(today, 20), workout(today, 10), workout(today, 5), workout(today - 7, 45)};
        // Program 1 is stored twice this week, 2001 once and 879 only last week, so the week's
        // distinct programs are 1 and 2001, giving two tiles.
        int[] programs = {1, 1, 2001, 879};
        for (int i = 0; i < items.length; i++) items[i].setProgramId(programs[i]);
        store(items);
        FitnessActivity main = startMain();
        WeekGoalFragment panel = panel(shownScreen(main));
        idle();
        RecyclerView tiles = panel.rcProgramGoal;
        assertEquals(2, tiles.getAdapter().getItemCount());
        // Tile 0 is the plan (id 1), which opens ProgramActivity; tile 1 is the workout (id 2001),
        // which opens PreviewActivity at day 0.
        tiles.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent plan = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), plan.getComponent().getClassName());
        assertEquals(1, ((ProgramObject) plan.getParcelableExtra("PLAN")).id);
        tiles.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent workout = shadowOf(main).getNextStartedActivity();
        assertEquals(PreviewActivity.class.getName(), workout.getComponent().getClassName());
        assertEquals(2001, ((ProgramObject) workout.getParcelableExtra("PLAN")).id);
        assertEquals(0, workout.getIntExtra("DAY_NUMBER", -1));
    }

    /** Home's food row: today's calories against the target, following the food log. */
    @Test
    public void foodRowShowsTodaysCaloriesAgainstTheTarget() throws Exception {
        // The controller is kept so the activity can be paused and resumed later, as returning
        // from the food log does.
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        TextView food = controller.get().findViewById(R.id.txt_progress_food);
        // With the recipe tables emptied in setUp, the row shows 0 against 2000, the target before
        // this test writes TARGET_CALORIES.
        await(() -> food.getText().toString().equals("0/2000 Cal"));
        DayMeal day = new DayMeal(FoodActivity.today());
        day.setDay_energy(380);
        // blockingAwait holds the worker until the insert's Completable finishes, so the row can
        // only change after the day's 380 Cal is stored.
        onWorker(() -> RecipeDatabase.getDatabase(app).recipeDao().insertNewDayMeal(Collections.singletonList(day)).blockingAwait());
        await(() -> food.getText().toString().equals("380/2000 Cal"));
        // the target changed in the food log shows once Home is back
        UserPreferences.getInstance(app).editor.putInt("TARGET_CALORIES", 2500).commit();
        // Only the resume makes Home read the new 2500 target; the stored 380 Cal stays.
        controller.pause().resume();
        await(() -> food.getText().toString().equals("380/2500 Cal"));
    }

    /** Waits until the condition holds: Room and the plan server answer on their own threads. */
    static void await(Callable<Boolean> condition) throws Exception {
        // At most 1000 checks with a 5 ms sleep and a looper drain between them; the last
        // assertTrue checks once more, so a timeout fails the test with the condition still false.
        for (int i = 0; i < 1000 && !condition.call(); i++) {
            Thread.sleep(5);
            idle();
        }
        assertTrue(condition.call());
    }

    /**
     * The week holds today and starts on the chosen first day (0 Monday, 1 Saturday, 2 Sunday),
     * for every weekday as today: a time zone whole days ahead of UTC moves the local date.
     */
    @Test
    public void weekStartsOnTheChosenFirstDayAndSpansSevenDays() throws Exception {
        long today = today();
        List<HistoryItem> items = new ArrayList<>();
        // a workout every day from two weeks before to two weeks after, day d lasting d - today + 15 minutes
        for (long d = today - 14; d <= today + 14; d++) items.add(workout(d, (int) (d - today + 15)));
        store(items.toArray(new HistoryItem[0]));
        // A bare FragmentActivity hosts a fresh panel for each case, away from Home.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        DayOfWeek[] firstDays = {DayOfWeek.MONDAY, DayOfWeek.SATURDAY, DayOfWeek.SUNDAY};
        for (int first = 0; first < 3; first++) {
            UserPreferences.getDefault(app).edit().putInt("FIRST_DAY_OF_WEEK", first).commit();
            for (int ahead = 0; ahead < 7; ahead++) {
                // The whole-day offset moves the local date to today + ahead while the UTC day
                // number from today() stays the same.
                TimeZone.setDefault(new SimpleTimeZone((int) (ahead * DAY), "ahead" + ahead));
                LocalDate local = LocalDate.ofEpochDay(today + ahead);
                // Position of today in a week that starts on the chosen day; with today Wednesday
                // (3) and Saturday (6) first, (3 − 6 + 7) % 7 = 4: Sat, Sun, Mon, Tue, Wed.
                int index = (local.getDayOfWeek().getValue() - firstDays[first].getValue() + 7) % 7;
                String when = "first day " + first + ", today " + local.getDayOfWeek();
                WeekGoalFragment panel = new WeekGoalFragment();
                // commitNow attaches the new panel at once, so it queries with the preference and
                // time zone just set.
                host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, panel).commitNow();
                awaitHistory(panel);
                assertEquals(when, index, panel.weekAdapter.current);
                // The first cell is the chosen first day, shown as its two-digit day of month.
                assertEquals(when, String.format("%02d", local.minusDays(index).getDayOfMonth()),
                        ((List) panel.weekAdapter.data).get(0));
                // exactly the seven days from the first day: minutes 15 - index .. 21 - index
                assertEquals(when, String.valueOf(7 * (15 - index) + 21), panel.mMinutes.getText().toString());
                // One stored workout per day, so a week holds seven.
                assertEquals(when, "7", panel.mWorkouts.getText().toString());
            }
        }
    }

    @Test
    public void setGoalStoresGoalAndFirstDayAndPanelReloads() throws Exception {
        FitnessActivity main = startMain();
        WeekGoalFragment panel = panel(shownScreen(main));
        panel.getView().findViewById(R.id.txt_set_goal).performClick();
        idle();
        // The set-goal button starts SetGoalActivity for a result; its intent is replayed below to
        // build that screen and to deliver the result.
        Intent request = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SetGoalActivity.class.getName(), request.getComponent().getClassName());

        SetGoalActivity setGoal = Robolectric.buildActivity(SetGoalActivity.class, request).setup().get();
        // the user turns the picker to 3 (the picker reports it as a scroll does) and picks Saturday
        ReflectionHelpers.callInstanceMethod(setGoal.npkWeekGoal, "setValueInternal",
                ClassParameter.from(int.class, 3), ClassParameter.from(boolean.class, true));
        // Position 1 is Saturday, stored as FIRST_DAY_OF_WEEK 1 by the numbering of the week test
        // (0 Monday, 1 Saturday, 2 Sunday).
        setGoal.spFirstDayOfWeek.setSelection(1);
        idle();
        setGoal.findViewById(R.id.btn_save).performClick();
        idle();
        // Saving finishes the screen and must already have written both preferences.
        assertTrue(setGoal.isFinishing());
        assertEquals(3, UserPreferences.getDefault(app).getInt("GOAL_OF_WEEK", 0));
        assertEquals(1, UserPreferences.getDefault(app).getInt("FIRST_DAY_OF_WEEK", 0));

        // With the old text cleared, awaitHistory waits for the reload instead of returning on the
        // answer already shown.
        panel.tvGoalProgress.setText("");
        // Hands SetGoalActivity's result code and intent back to the main activity, as returning
        // from it would.
        shadowOf(main).receiveResult(request, shadowOf(setGoal).getResultCode(), shadowOf(setGoal).getResultIntent());
        panel = panel(shownScreen(main));
        // No history is stored, so 0 workouts against the new goal 3.
        assertEquals("0/3", panel.tvGoalProgress.getText().toString());
        Calendar firstCell = Calendar.getInstance();
        // Stepping back from today by today's index lands on the first cell, which must be a
        // Saturday.
        firstCell.add(Calendar.DATE, -panel.weekAdapter.current);
        assertEquals(Calendar.SATURDAY, firstCell.get(Calendar.DAY_OF_WEEK));
    }

    /** A card opens its program at once when no interstitial is loaded, else the ad comes first. */
    @Test
    public void programCardOpensProgramBehindInterstitialGate() throws Exception {
        FitnessActivity main = startMain();
        HomeFragment home = (HomeFragment) shownScreen(main);
        View card = home.mPlanRc.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview);
        card.performClick();
        // No ad is loaded yet, so the click starts ProgramActivity at once with program 1, and the
        // activity also records it as the selected program.
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProgramActivity.class.getName(), opened.getComponent().getClassName());
        ProgramObject plan = opened.getParcelableExtra("PLAN");
        assertEquals(1, plan.id);
        assertEquals(plan.id, main.getSelectedProgram().id);

        boolean[] shown = {false};
        // With a loaded ad the click shows it and records pending action 1 instead of starting
        // anything.
        main.setInterstitialAd(loadedAd(shown));
        card.performClick();
        assertTrue(shown[0]);
        assertEquals(1, main.getPendingAdAction());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void homeButtonsOpenMyWorkoutsFoodHistoryAndExplore() throws Exception {
        FitnessActivity main = startMain();
        View view = ((HomeFragment) shownScreen(main)).getView();
        view.findViewById(R.id.btn_custom_workout).performClick();
        assertEquals(MyWorkoutActivity.class.getName(), started(main));
        view.findViewById(R.id.ln_food).performClick();
        assertEquals(FoodActivity.class.getName(), started(main));
        view.findViewById(R.id.ln_week).performClick();
        assertEquals(HistoryActivity.class.getName(), started(main));
        view.findViewById(R.id.btn_explore).performClick();
        // Explore changes the fragment inside the main activity rather than starting a screen, so
        // the looper must run before the destination is read.
        idle();
        assertTrue(shownScreen(main) instanceof ExploreFragment);
    }
}
