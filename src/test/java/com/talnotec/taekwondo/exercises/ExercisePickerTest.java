/*
 * Drives SelectExerciseActivity, opened with PARENT 0, and the ExerciseDetailActivity it launches,
 * under Robolectric. Menu filters and the search query change the adapter's items, which the tests
 * read directly. Row taps toggle checks, and back returns the checked exercises as JSON. A premium
 * exercise, found by searching Tornado, is refused until a purchase is registered with PlayStore
 * and PremiumActivity's result is fed back to the picker. reset clears the purchases and restores
 * AppConfig after each test, since openPicker changes it.
 */
package com.talnotec.taekwondo.exercises;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.SelectExerciseActivity;
import com.talnotec.taekwondo.activity.ui.premium.PremiumActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseDetailActivity;
import com.talnotec.taekwondo.activity.ui.workout.ExerciseListTypeToken;
import com.talnotec.taekwondo.model.ExerciseItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import app.workout.listeners.VideoDemoFragment;
import billing.PlayStore;
import config.AppConfig;
import workout.AnimationFragment;

/** The exercise picker (filters, search, checks, the premium lock) and the exercise detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ExercisePickerTest {
    /**
     * The application context, used to build intents and to reach the package manager.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @After
    public void reset() {
        PlayStore.clearPurchases();
        // openPicker sets resumeEnabled to false; this puts it back for the next test.
        AppConfig.getInstance().resumeEnabled = true;
    }

    /** The picker as the preview's add button opens it. */
    private SelectExerciseActivity openPicker() {
        AppConfig.getInstance().resumeEnabled = false;
        Intent intent = new Intent(context, SelectExerciseActivity.class);
        intent.putExtra("PARENT", 0);
        SelectExerciseActivity picker = Robolectric.buildActivity(SelectExerciseActivity.class, intent).setup().get();
        // Idling lets work posted during setup run before the list is read.
        idle();
        return picker;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static List<ExerciseItem> shown(SelectExerciseActivity picker) {
        // The adapter's items are read as they stand after filtering and search; the cast is
        // unchecked.
        return (List<ExerciseItem>) picker.adapter.items;
    }

    private static View row(SelectExerciseActivity picker, int position) {
        RecyclerView list = picker.recyclerView;
        // An exact 1080 by 1920 layout binds the visible rows without a window;
        // findViewHolderForAdapterPosition gives null for a row not laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void filter(SelectExerciseActivity picker, int menuId) {
        // clickMenuItem sends the item to the activity's options-menu handling, as a tap on the
        // toolbar menu would.
        shadowOf(picker).clickMenuItem(menuId);
        idle();
    }

    @Test
    public void menuFiltersAndSearchShowTheSortedExercises() {
        SelectExerciseActivity picker = openPicker();
        // All 96, sorted by type descending (warm first, block last), then level, then id.
        List<ExerciseItem> all = shown(picker);
        // 96 exercises in all; the five type filters below add up to the same: 27 + 21 + 15 + 11 +
        // 22 = 96.
        assertEquals(96, all.size());
        assertEquals("warm", all.get(0).type);
        assertEquals("block", all.get(95).type);
        // Each neighbouring pair must be in order: type strictly descending, or the same type with
        // level ascending and then restSeconds ascending.
        for (int i = 1; i < all.size(); i++) {
            ExerciseItem a = all.get(i - 1), b = all.get(i);
            assertTrue(a.type.compareTo(b.type) > 0 || a.type.equals(b.type)
                    && (a.level < b.level || a.level == b.level && a.restSeconds < b.restSeconds));
        }
        int[][] filters = {{R.id.menu_kick, 27}, {R.id.menu_punch, 21}, {R.id.menu_block, 15},
                {R.id.menu_combo, 11}, {R.id.menu_warm_up, 22}, {R.id.menu_all, 96}};
        // Types match the filters by index; null, for the all filter, accepts any type.
        String[] types = {"kick", "punch", "block", "combo", "warm", null};
        for (int f = 0; f < filters.length; f++) {
            filter(picker, filters[f][0]);
            assertEquals(filters[f][1], shown(picker).size());
            for (ExerciseItem item : shown(picker)) {
                assertTrue(types[f] == null || item.type.equals(types[f]));
            }
        }
        // Search matches names without regard to case.
        picker.onQueryTextChange("ROUNDHOUSE");
        assertFalse(shown(picker).isEmpty());
        for (ExerciseItem item : shown(picker)) {
            assertTrue(item.exerciseName.toLowerCase().contains("roundhouse"));
        }
        // The first row's name view shows the first filtered item, so the list is redrawn from the
        // search result.
        TextView name = row(picker, 0).findViewById(R.id.txt_name);
        assertEquals(shown(picker).get(0).exerciseName, name.getText().toString());
    }

    @Test
    public void checkedExercisesReturnOnBackAsExerciseList() {
        SelectExerciseActivity picker = openPicker();
        filter(picker, R.id.menu_warm_up);
        ExerciseItem first = shown(picker).get(0), second = shown(picker).get(1);
        // Taps the first three warm-up rows; the third is tapped twice and ends unchecked, leaving
        // two picked.
        row(picker, 0).findViewById(R.id.container).performClick();
        row(picker, 1).findViewById(R.id.container).performClick();
        row(picker, 2).findViewById(R.id.container).performClick();
        row(picker, 2).findViewById(R.id.container).performClick();
        assertTrue(((CheckBox) row(picker, 0).findViewById(R.id.checkbox)).isChecked());
        assertFalse(((CheckBox) row(picker, 2).findViewById(R.id.checkbox)).isChecked());
        // The action bar subtitle counts the picked exercises.
        assertEquals("2 " + picker.getString(R.string.exercises), picker.getSupportActionBar().getSubtitle());

        // Back returns the picks rather than dropping them, and it finishes the picker.
        picker.onBackPressed();
        ShadowActivity shadow = shadowOf(picker);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The result is a JSON list in EXERCISE_LIST, read back with Gson and the picker's type
        // token; it keeps the order of the taps.
        List<ExerciseItem> result = new Gson().fromJson(shadow.getResultIntent().getStringExtra("EXERCISE_LIST"),
                new ExerciseListTypeToken().getType());
        assertEquals(2, result.size());
        assertEquals(first.exerciseName, result.get(0).exerciseName);
        assertEquals(second.restSeconds, result.get(1).restSeconds);
        // A timed exercise is picked at 30 seconds, a counted one at 15 repetitions.
        for (ExerciseItem item : result) {
            assertEquals(item.unit.contains("s") ? 30 : 15, item.actionTime);
        }
        assertTrue(picker.isFinishing());
    }

    /** A premium exercise at the top of the list: "Tornado Kick" searched by name. */
    private static View premiumRow(SelectExerciseActivity picker) {
        // A name search leaves the premium exercise first.
        picker.onQueryTextChange("Tornado");
        assertEquals(1, shown(picker).get(0).premium);
        return row(picker, 0);
    }

    @Test
    public void lockedExerciseSendsNonMemberToPremiumAndUnlocksAfterPurchase() {
        SelectExerciseActivity picker = openPicker();
        View row = premiumRow(picker);
        assertEquals(View.VISIBLE, row.findViewById(R.id.ln_lock).getVisibility());
        // A non-member's tap shows a toast, leaves the box unticked and the selection empty, and
        // starts PremiumActivity for a result with request code 1111.
        row.findViewById(R.id.container).performClick();
        assertEquals("Please join premium member!", ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        assertTrue(picker.selectedExercises.isEmpty());
        ShadowActivity.IntentForResult request = shadowOf(picker).getNextStartedActivityForResult();
        assertEquals(1111, request.requestCode);
        assertEquals(PremiumActivity.class.getName(), request.intent.getComponent().getClassName());

        // The device's store knows that the user owns the monthly membership: PremiumActivity
        // finds it once connected and ends with RESULT_OK.
        ComponentName store = new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService");
        // Registering a billing service that answers the bind action lets PremiumActivity's store
        // connection resolve.
        shadowOf(context.getPackageManager()).addServiceIfNotPresent(store);
        shadowOf(context.getPackageManager()).addIntentFilterForService(store,
                new IntentFilter("com.android.vending.billing.InAppBillingService.BIND"));
        // Records the monthly membership as owned, so PremiumActivity finds it and finishes with
        // its result.
        PlayStore.setPurchase("hazard.premium.member.monthly", 0, true);
        PremiumActivity premium = Robolectric.buildActivity(PremiumActivity.class, request.intent).setup().get();
        idle();
        assertTrue(premium.isFinishing());
        ShadowActivity premiumShadow = shadowOf(premium);
        // The premium result is handed back to the picker by hand, as the system would do on
        // return.
        shadowOf(picker).receiveResult(request.intent, premiumShadow.getResultCode(), premiumShadow.getResultIntent());
        idle();

        // The row is fetched again after the result; its lock is hidden, and a tap now ticks it.
        row = premiumRow(picker);
        assertEquals(View.GONE, row.findViewById(R.id.ln_lock).getVisibility());
        row.findViewById(R.id.container).performClick();
        assertTrue(((CheckBox) row.findViewById(R.id.checkbox)).isChecked());
        assertEquals(1, picker.selectedExercises.size());
    }

    @Test
    public void detailFromPickerShowsTheExerciseWithVideoThenAnimation() {
        SelectExerciseActivity picker = openPicker();
        // The detail button opens every exercise, locked or not.
        premiumRow(picker).findViewById(R.id.img_detail).performClick();
        // After the search this premium item is first, so the detail intent is for it.
        ExerciseItem item = shown(picker).get(0);
        Intent intent = shadowOf(picker).getNextStartedActivity();
        // The intent the picker started is replayed to build the detail screen.
        ExerciseDetailActivity detail = Robolectric.buildActivity(ExerciseDetailActivity.class, intent).setup().get();
        idle();
        assertEquals(item.exerciseName, ((TextView) detail.findViewById(R.id.txt_name)).getText().toString());
        assertEquals(item.descriptions, ((TextView) detail.findViewById(R.id.txt_exercise_description)).getText().toString());
        // The screen title is also the exercise name.
        assertEquals(item.exerciseName, detail.getTitle().toString());

        ViewPager pager = detail.findViewById(R.id.viewPager);
        TabLayout tabs = detail.findViewById(R.id.tabLayout);
        assertEquals("Video", tabs.getTabAt(0).getText().toString());
        assertEquals("Animation", tabs.getTabAt(1).getText().toString());
        // instantiateItem, with the pager as container, gives page 0 a VideoDemoFragment and page
        // 1 an AnimationFragment.
        assertTrue(pager.getAdapter().instantiateItem(pager, 0) instanceof VideoDemoFragment);
        assertTrue(pager.getAdapter().instantiateItem(pager, 1) instanceof AnimationFragment);

        // The page listener hides the ad slot on the animation page and shows it on the video page.
        FrameLayout adSlot = (FrameLayout) detail.binding.adContainer;
        pager.setCurrentItem(1);
        assertEquals(View.GONE, adSlot.getVisibility());
        pager.setCurrentItem(0);
        assertEquals(View.VISIBLE, adSlot.getVisibility());

        // Back goes through the interstitial callback, which closes the screen when the ad is over.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
    }
}
