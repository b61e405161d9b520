/*
 * Drives the explore and popular lists, ProgramActivity with its day rows, menu and dialogs, the
 * rest-day screen, online plans and the day preview under Robolectric, reusing HomeTest's static
 * helpers for workers, looper pumping and ads. Programs come from the app container's program map
 * by id, and plan progress is kept in UserPreferences as the number of days done. setUp and
 * tearDown delete programs 1 and 3001 from the program database, since a joined program would
 * change what ProgramActivity shows in the next test. openProgram starts ProgramActivity the way
 * the lists do; holder forces a layout so rows exist; next and assertOpens read the started
 * intents; latestDialog and find reach dialogs and their views.
 */
package com.talnotec.taekwondo.home;

import static com.talnotec.taekwondo.home.HomeTest.await;
import static com.talnotec.taekwondo.home.HomeTest.idle;
import static com.talnotec.taekwondo.home.HomeTest.loadedAd;
import static com.talnotec.taekwondo.home.HomeTest.onWorker;
import static com.talnotec.taekwondo.home.HomeTest.shownScreen;
import static com.talnotec.taekwondo.home.HomeTest.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.FitnessApplication;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.RestTimeActivity;
import com.talnotec.taekwondo.activity.ui.explore.ExploreDetailActivity;
import com.talnotec.taekwondo.activity.ui.explore.ExploreFragment;
import com.talnotec.taekwondo.activity.ui.explore.HotFragment;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;
import com.talnotec.taekwondo.activity.ui.workout.PreviewActivity;
import com.talnotec.taekwondo.activity.ui.workout.ProgramActivity;
import com.talnotec.taekwondo.model.ExerciseItem;
import com.talnotec.taekwondo.model.ProgramObject;
import com.talnotec.taekwondo.utils.ProgramDatabase;
import com.talnotec.taekwondo.utils.UserPreferences;

import app.adapter.ProgramViewHolder;
import config.AppConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** Explore lists, a program's days, its menu, rest days and online plan days. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Switched off for each test and back on in tearDown, as in HomeTest.
        AppConfig.getInstance().resumeEnabled = false;
        leaveProgram();
    }

    @After
    public void tearDown() throws Exception {
        AppConfig.getInstance().resumeEnabled = true;
        leaveProgram();
    }

    /** The user's programs outlive a test (Room keeps one database per process). */
    private void leaveProgram() throws InterruptedException {
        // Both deletes run on worker threads because Room refuses the main thread; they cover the
        // local program 1 and the online program 3001 that the tests join.
        onWorker(() -> ProgramDatabase.getDatabase(app).programDao().delete(program(1)));
        onWorker(() -> ProgramDatabase.getDatabase(app).programDao().delete(program(3001)));
    }

    private ProgramObject program(int id) {
        return FitnessApplication.getInstance(app).appContainer.getProgramMap().get(id);
    }

    private void setProgress(int id, int days) {
        // The number of days done: 2 means days 1 and 2 are finished and day 3 is next.
        UserPreferences.getInstance(app).setPlanProgress(id, days);
    }

    /** ProgramActivity as the program lists start it. */
    private ActivityController<ProgramActivity> openProgram(ProgramObject plan) {
        Bundle bundle = new Bundle();
        // The program travels as the parcelable PLAN extra, the key every screen below reads.
        bundle.putParcelable("PLAN", plan);
        ActivityController<ProgramActivity> controller =
                Robolectric.buildActivity(ProgramActivity.class, new Intent(app, ProgramActivity.class).putExtras(bundle)).setup();
        idle();
        return controller;
    }

    private boolean saved() throws InterruptedException {
        boolean[] saved = {false};
        // The lambda cannot assign a local variable, so the worker writes its answer into a
        // one-element array that is read after the join.
        onWorker(() -> saved[0] = ProgramDatabase.getDatabase(app).programDao().hasProgram(1));
        return saved[0];
    }

    private static String startText(ProgramActivity activity) {
        return activity.binding.startButton.getText().toString();
    }

    /** The row at an adapter position, scrolled into view. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // A scroll request alone creates no rows; the exact 480 × 800 measure and layout bind the
        // rows around the position, and without them findViewHolderForAdapterPosition could return
        // null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.findViewHolderForAdapterPosition(position);
    }

    private static ProgramViewHolder row(ProgramActivity activity, int day) {
        return (ProgramViewHolder) holder(activity.binding.includeProgram.recycler, day);
    }

    private static Intent next(Activity activity) {
        idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    private static void assertOpens(Class<?> screen, int planId, int day, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        assertEquals(planId, ((ProgramObject) intent.getParcelableExtra("PLAN")).id);
        assertEquals(day, intent.getIntExtra("DAY_NUMBER", -1));
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first search through the view tree that returns the first view of the type, or
        // null when none is found.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The card at an adapter position of a section list (position 0 is the section's header). */
    private static View card(RecyclerView list, int position) {
        // Section lists put a header at 0, so the first program is at position 1.
        return holder(list, position).itemView.findViewById(R.id.cardview);
    }

    /** From Home's explore button: a plan opens its program screen, a workout its day 0 preview, behind the ad gate. */
    @Test
    public void exploreCardsOpenProgramOrDayPreviewBehindInterstitialGate() throws Exception {
        // Kept so the activity can be paused and resumed to stand in for the ad closing.
        ActivityController<FitnessActivity> controller = Robolectric.buildActivity(FitnessActivity.class).setup();
        FitnessActivity main = controller.get();
        idle();
        main.findViewById(R.id.btn_explore).performClick();
        idle();
        ExploreFragment explore = (ExploreFragment) shownScreen(main);
        RecyclerView list = explore.binding.recyclerView;
        // the header, the ten programs of R.array.total_color, the footer
        assertEquals(12, list.getAdapter().getItemCount());
        // Card 1 is a plan, labelled by its 14 days; card 8 is a workout, labelled by its 11
        // exercises.
        assertEquals("14 days", ((TextView) card(list, 1).findViewById(R.id.info_iv)).getText().toString());
        assertEquals("11 exercises", ((TextView) card(list, 8).findViewById(R.id.info_iv)).getText().toString());

        card(list, 1).performClick();
        // A plan's intent carries no DAY_NUMBER, so the default −1 comes back; the workout at card
        // 8 (id 2001) opens day 0.
        assertOpens(ProgramActivity.class, 1, -1, next(main));
        card(list, 8).performClick();
        assertOpens(PreviewActivity.class, 2001, 0, next(main));

        boolean[] shown = {false};
        // The fragment's ad field is set directly, so the next click finds a loaded ad.
        explore.interstitialAd = loadedAd(shown);
        card(list, 1).performClick();
        assertTrue(shown[0]);
        // While the ad shows, nothing has been started.
        assertNull(next(main));
        // the ad closes: the screen comes back and opens the program
        controller.pause().resume();
        // Only after the pause and resume does the deferred opening happen.
        assertOpens(ProgramActivity.class, 1, -1, next(main));
    }

    /** Popular shows three programs; its "more" footer opens the whole section in ExploreDetailActivity. */
    @Test
    public void popularMoreOpensWholeSectionInExploreDetail() throws Exception {
        FitnessActivity main = startMain();
        ((BottomNavigationView) main.findViewById(R.id.nav_view)).setSelectedItemId(R.id.navigation_hot);
        idle();
        HotFragment hot = (HotFragment) shownScreen(main);
        RecyclerView list = hot.binding.recyclerView;
        // The header, three programs and the footer.
        assertEquals(5, list.getAdapter().getItemCount());
        View footer = holder(list, 4).itemView;
        assertEquals(View.VISIBLE, footer.getVisibility());
        footer.performClick();
        Intent more = next(main);
        assertEquals(ExploreDetailActivity.class.getName(), more.getComponent().getClassName());
        assertEquals(app.getString(R.string.popular), more.getStringExtra("PLAN_LIST_NAME"));
        // PLAN_MORE holds the whole section as a Gson JSON list, ten programs where Popular shows
        // three.
        List<ProgramObject> sent = new Gson().fromJson(more.getStringExtra("PLAN_MORE"), new TypeToken<List<ProgramObject>>() {}.getType());
        assertEquals(10, sent.size());

        ExploreDetailActivity detail = Robolectric.buildActivity(ExploreDetailActivity.class, more).setup().get();
        idle();
        assertEquals(app.getString(R.string.popular), detail.getTitle().toString());
        // 12 is the header, the ten sent programs and the footer.
        assertEquals(12, detail.binding.recyclerView.getAdapter().getItemCount());
        card(detail.binding.recyclerView, 9).performClick();
        // Position 9 is the ninth program, workout 2002, which opens at day 0.
        assertOpens(PreviewActivity.class, 2002, 0, next(detail));
    }

    @Test
    public void programShowsDaysProgressAndStartsThenContinuesTheNextDay() throws Exception {
        setProgress(1, 2);
        ProgramActivity activity = openProgram(program(1)).get();
        await(() -> startText(activity).equals(activity.getString(R.string.start_plan)));
        assertEquals(14, activity.binding.includeProgram.recycler.getAdapter().getItemCount());
        assertEquals(14, activity.binding.progressBar.getMax());
        assertEquals(2, activity.binding.progressBar.getProgress());
        // Two of 14 days done leaves 12.
        assertEquals("12 " + activity.getString(R.string.day_left), activity.binding.dayProgress.getText().toString());

        // day 1: ten sets of 30 and 45 s plus 20 s each, done; day 3 is next; day 7 rests
        ProgramViewHolder done = row(activity, 0);
        // 10 × 20 s of rest is 200 s, so the 560 s of 09:20 leaves 360 s of exercise across the
        // ten sets.
        assertEquals("09:20", done.countView.getText().toString());
        assertEquals("155 Cal", done.durationView.getText().toString());
        // Index 2 of getCompoundDrawables is the right-hand drawable: set on the finished day 1,
        // absent on day 3 (row 2), which is not done.
        assertNotNull(done.titleView.getCompoundDrawables()[2]);
        assertNull(row(activity, 2).titleView.getCompoundDrawables()[2]);
        // Row 6 is day 7, a rest day, so its count is hidden.
        assertEquals(View.GONE, row(activity, 6).countView.getVisibility());

        // The first click joins the plan and turns the button into "Start Day 3"; the second opens
        // that day's preview, whose DAY_NUMBER is 0-based, so 2.
        activity.binding.startButton.performClick();
        String continueDay3 = activity.getString(R.string.start) + " " + activity.getString(R.string.day) + " 3";
        await(() -> startText(activity).equals(continueDay3));
        activity.binding.startButton.performClick();
        assertOpens(PreviewActivity.class, 1, 2, next(activity));
    }

    /** The rest day opens RestTimeActivity, which marks it done; back on the program the next day is shown. */
    @Test
    public void restDayIsMarkedDoneAndTappedRowsOpenTheirDay() throws Exception {
        // Stored first, so the program opens as already joined, which needsConfirm shows.
        onWorker(() -> ProgramDatabase.getDatabase(app).programDao().insertProgram(program(1)));
        setProgress(1, 6);
        ActivityController<ProgramActivity> controller = openProgram(program(1));
        ProgramActivity activity = controller.get();
        await(() -> activity.needsConfirm);

        // Row 6 is the rest day after six done days; it opens RestTimeActivity for day 6, and its
        // back button finishes that screen and raises progress from 6 to 7.
        row(activity, 6).itemView.performClick();
        Intent rest = next(activity);
        assertOpens(RestTimeActivity.class, 1, 6, rest);
        RestTimeActivity restTime = Robolectric.buildActivity(RestTimeActivity.class, rest).setup().get();
        restTime.findViewById(R.id.btnRestBack).performClick();
        assertTrue(restTime.isFinishing());
        assertEquals(7, UserPreferences.getInstance(app).getPlanProgress(1));

        // The resume makes the program screen read progress 7 again: the button offers day 8, the
        // bar moves and row 6 gains its done mark.
        controller.pause().resume();
        String day8 = activity.getString(R.string.start) + " " + activity.getString(R.string.day) + " 8";
        await(() -> startText(activity).equals(day8));
        assertEquals(7, activity.binding.progressBar.getProgress());
        assertNotNull(row(activity, 6).titleView.getCompoundDrawables()[2]);

        // A day before the next one (row 3) opens its preview directly.
        row(activity, 3).itemView.performClick();
        assertOpens(PreviewActivity.class, 1, 3, next(activity));
        // a later day offers the next one instead
        row(activity, 10).itemView.performClick();
        // A day past the next one shows a dialog whose start button offers day 8 and opens its
        // preview at 0-based day 7.
        idle();
        Dialog choose = ShadowDialog.getLatestDialog();
        TextView start = choose.findViewById(R.id.btStart);
        assertEquals(day8, start.getText().toString());
        start.performClick();
        assertOpens(PreviewActivity.class, 1, 7, next(activity));
    }

    @Test
    public void menuAddsAndLeavesTheProgramAndRestarts() throws Exception {
        setProgress(1, 5);
        ProgramActivity activity = openProgram(program(1)).get();
        await(() -> activity.favoriteMenuItem != null && startText(activity).equals(activity.getString(R.string.start_plan)));

        // The first favourite click joins the program, after which the menu item offers to leave;
        // the second click asks for confirmation.
        shadowOf(activity).clickMenuItem(R.id.favorite_item);
        await(() -> activity.needsConfirm);
        assertEquals(activity.getString(R.string.leave_plan), activity.favoriteMenuItem.getTitle().toString());
        shadowOf(activity).clickMenuItem(R.id.favorite_item);
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("Leaved this program!!!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.needsConfirm);
        assertEquals(activity.getString(R.string.start_plan), startText(activity));
        // Leaving deletes the stored program on a worker thread, so the test polls the database
        // until it is gone.
        await(() -> !saved());

        // Confirming the restart dialog resets progress to 0 and the bar with it.
        shadowOf(activity).clickMenuItem(R.id.start_wo);
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(0, UserPreferences.getInstance(app).getPlanProgress(1));
        assertEquals(0, activity.binding.progressBar.getProgress());

        // "start from day" of the restart dialog: progress back to 0 and the program left
        onWorker(() -> ProgramDatabase.getDatabase(app).programDao().insertProgram(program(1)));
        // Rejoined and at day 4, so the neutral button must both zero the progress and leave
        // again.
        await(() -> activity.needsConfirm);
        setProgress(1, 4);
        shadowOf(activity).clickMenuItem(R.id.start_wo);
        idle();
        latestDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(0, UserPreferences.getInstance(app).getPlanProgress(1));
        await(() -> !saved() && !activity.needsConfirm);
    }

    @Test
    public void startFromDayNeedsPremium() throws Exception {
        ProgramActivity activity = openProgram(program(1)).get();
        shadowOf(activity).clickMenuItem(R.id.start_from_day);
        // Without a membership the menu shows a toast and opens PremiumActivity.
        assertEquals("Please join Premium member", ShadowToast.getTextOfLatestToast());
        assertEquals(PremiumActivity.class.getName(), next(activity).getComponent().getClassName());

        // as PremiumActivity stores a bought membership
        UserPreferences.getInstance(app).editor.putBoolean("PREMIUM_MEMBER", true).commit();
        shadowOf(activity).clickMenuItem(R.id.start_from_day);
        idle();
        AlertDialog dialog = latestDialog();
        NumberPicker picker = find(dialog.getWindow().getDecorView(), NumberPicker.class);
        // The picker's largest value is 13, one below the plan's 14 days; choosing 4 sets progress
        // 4, and no screen is started.
        assertEquals(13, picker.getMaxValue());
        picker.setValue(4);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals(4, UserPreferences.getInstance(app).getPlanProgress(1));
        assertEquals(4, activity.binding.progressBar.getProgress());
        assertNull(next(activity));
    }

    /** A member's start-from-day on a plan without days: no picker, the restart dialog stays. */
    @Test
    public void startFromDayOnAPlanWithoutDays() throws Exception {
        ProgramObject empty = program(1);
        // The plan file is replaced by an empty day list saved under the new name, so the program
        // has no days.
        empty.plan = "empty_plan.json";
        FitnessApplication.getInstance(app).appContainer.savePlan(empty.plan, new ArrayList<>());
        UserPreferences.getInstance(app).editor.putBoolean("PREMIUM_MEMBER", true).commit();
        ProgramActivity activity = openProgram(empty).get();
        // Opening this program already leaves a dialog behind; assertSame then shows that
        // start-from-day raised no newer dialog.
        AlertDialog restart = latestDialog();
        shadowOf(activity).clickMenuItem(R.id.start_from_day);
        idle();
        assertSame(restart, latestDialog());
    }

    @Test
    public void onlineProgramLoadsItsDaysFromThePlanServer() throws Exception {
        ProgramActivity activity = openProgram(program(3001)).get();
        // The days come from the plan server on another thread; the adapter stays null until they
        // arrive.
        await(() -> activity.binding.includeProgram.recycler.getAdapter() != null);
        assertEquals(View.VISIBLE, activity.binding.brandLabel.getVisibility());
        // The online plan has five days; row 2 is a rest day with its count hidden.
        assertEquals(5, activity.binding.includeProgram.recycler.getAdapter().getItemCount());
        assertEquals("Front kicks and middle blocks", row(activity, 1).subtitleView.getText().toString());
        assertEquals(View.GONE, row(activity, 2).countView.getVisibility());

        // joined, "Start Day 1" opens its preview with the server's eight exercises, the first of them exercise 0
        activity.binding.startButton.performClick();
        String startDay1 = activity.getString(R.string.start) + " " + activity.getString(R.string.day) + " 1";
        await(() -> startText(activity).equals(startDay1));
        activity.binding.startButton.performClick();
        Intent day1 = next(activity);
        assertOpens(PreviewActivity.class, 3001, 0, day1);
        // the videos as an earlier download left them
        for (ExerciseItem item : FitnessApplication.getInstance(app).appContainer.getExerciseList()) {
            // Empty files named after each videoUrl in the app's files directory, as a finished
            // download would leave them.
            new File(app.getFilesDir(), item.videoUrl + ".mp4").createNewFile();
        }
        PreviewActivity preview = Robolectric.buildActivity(PreviewActivity.class, day1).setup().get();
        idle();
        // The preview lists the server's eight exercises, and its first entry matches the
        // container's exercise 0.
        assertEquals("8", ((TextView) preview.findViewById(R.id.txt_exercise_count)).getText().toString());
        assertEquals(FitnessApplication.getInstance(app).appContainer.getExerciseList().get(0).exerciseName,
                ((ExerciseItem) preview.exerciseAdapter.exercises.get(0)).exerciseName);
    }

    /** The server has no plan for this program: the load error shows, and its dialog can leave. */
    @Test
    public void onlineProgramLoadErrorIsShown() throws Exception {
        ProgramObject missing = program(3001);
        // The same program under id 3999, for which the server has no plan.
        missing.id = 3999;
        ProgramActivity activity = openProgram(missing).get();
        await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog error = latestDialog();
        ArrayList<View> message = new ArrayList<>();
        // The error dialog must contain the load_error text exactly once, and no day list is
        // built.
        error.getWindow().getDecorView().findViewsWithText(message, app.getString(R.string.load_error), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, message.size());
        assertNull(activity.binding.includeProgram.recycler.getAdapter());
        // The dialog's negative button finishes ProgramActivity.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }
}
