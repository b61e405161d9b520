/*
 * Exercises the 30-day diet plan screens under Robolectric, reaching each one as a user does. The
 * food screen's entry opens DietActivity, a day row opens MealDetailActivity and the shopping
 * button opens ShoppingListActivity, each built from the intent the previous screen started. Done
 * days are IS_DONE_DIET<day> booleans in default shared preferences, which tests seed before
 * opening the plan. The diet choice, the shopping checks and the saved pager page live in the same
 * store. laidOut gives a list a fixed tall size so its rows are bound and can be fetched by
 * position, and FoodTestSupport.reset runs after each test.
 */
package com.talnotec.taekwondo.food;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.DietActivity;
import com.talnotec.taekwondo.activity.MealDetailActivity;
import com.talnotec.taekwondo.activity.ShoppingListActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodActivity;

import app.workout.listeners.DietPlanFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The 30-day diet plan: its days, a day's meals, done days, the reset and the shopping list. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanTest {
    /**
     * Same default store the diet screens read and write.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    @After
    public void tearDown() {
        // Runs after every test in this class.
        FoodTestSupport.reset();
    }

    /** The food screen's diet-plan entry opens the plan, as the user reaches it. */
    private DietActivity openDiet() {
        // Goes through a real FoodActivity click rather than building DietActivity directly, so
        // the intent, with any extras, is the one the food screen sends.
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class).setup().get();
        food.findViewById(R.id.txt_diet_plan).performClick();
        Intent next = shadowOf(food).getNextStartedActivity();
        assertEquals(DietActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(DietActivity.class, next).setup().get();
    }

    /**
     * Finds a RecyclerView on the screen by id and lays it out so its rows can be fetched.
     */
    private static RecyclerView list(Activity activity, int id) {
        return laidOut(activity.findViewById(id));
    }

    /** Lays the list out tall enough for every row to be bound. */
    static RecyclerView laidOut(RecyclerView list) {
        // A RecyclerView binds rows only when it is measured and laid out, so without this
        // findViewHolderForAdapterPosition would return null; 1080 by 20000 pixels is tall enough
        // for all thirty day rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        // Layout uses the same size as the measure pass, placed at the origin.
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    @Test
    public void planCountsDaysOneToThirty() {
        // Day 0 is no day of the plan: only IS_DONE_DIET1..30 count.
        prefs.edit().putBoolean("IS_DONE_DIET0", true).putBoolean("IS_DONE_DIET1", true)
                .putBoolean("IS_DONE_DIET30", true).commit();
        // Only days 1 and 30 count, so progress is 2 and the remaining-days text starts with 30 −
        // 2 = 28.
        DietActivity diet = openDiet();
        assertEquals(2, ((ProgressBar) diet.findViewById(R.id.plan_progressBar)).getProgress());
        assertTrue(((TextView) diet.findViewById(R.id.txt_plan_progress)).getText().toString().startsWith("28 "));
        // With fewer than thirty done days no reset dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());

        RecyclerView list = list(diet, R.id.rc_diet);
        assertEquals(30, list.getAdapter().getItemCount());
        // Position 29 is "Day 30": positions run one below day numbers, and a done day shows its
        // image.
        View last = list.findViewHolderForAdapterPosition(29).itemView;
        assertEquals("Day 30", ((TextView) last.findViewById(R.id.txt_diet_title)).getText().toString());
        assertEquals(View.VISIBLE, last.findViewById(R.id.img_diet).getVisibility());
        View second = list.findViewHolderForAdapterPosition(1).itemView;
        // Position 1 is day 2, not done, so its image is INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, second.findViewById(R.id.img_diet).getVisibility());
    }

    @Test
    public void dayRowShowsItsMealsAndDoneMarksTheDay() {
        DietActivity diet = openDiet();
        // Position 4 is day 5, which the started intent carries as DAY 5.
        list(diet, R.id.rc_diet).findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.root_diet).performClick();
        Intent next = shadowOf(diet).getNextStartedActivity();
        assertEquals(MealDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("DAY", 0));

        MealDetailActivity detail = Robolectric.buildActivity(MealDetailActivity.class, next).setup().get();
        RecyclerView meals = list(detail, R.id.rc_meals);
        // Day 5 lists four meals; the first one's subtitle under the standard diet is kept for
        // comparison.
        assertEquals(4, meals.getAdapter().getItemCount());
        TextView subtitle = meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txt_meal_subtitle);
        String standard = subtitle.getText().toString();

        ((RadioButton) detail.findViewById(R.id.rb_vegetarian)).setChecked(true);
        // Choosing vegetarian stores STANDARD_DIET false at once.
        assertFalse(prefs.getBoolean("STANDARD_DIET", true));
        // Laying out again rebinds the rows, so the first subtitle shows the vegetarian text.
        laidOut(meals);
        String vegetarian = ((TextView) meals.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_meal_subtitle)).getText().toString();
        assertTrue(vegetarian.startsWith("-"));
        assertFalse(standard.equals(vegetarian));

        // The done button marks this day, IS_DONE_DIET5, and closes the detail.
        detail.findViewById(R.id.fb_meal_done).performClick();
        assertTrue(prefs.getBoolean("IS_DONE_DIET5", false));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void thirtyDoneDaysOfferTheResetWhichClearsThemAndReloads() {
        // All thirty days done makes the plan offer its reset dialog when it opens.
        for (int day = 1; day <= 30; day++) {
            prefs.edit().putBoolean("IS_DONE_DIET" + day, true).commit();
        }
        DietActivity diet = openDiet();
        assertEquals(30, ((ProgressBar) diet.findViewById(R.id.plan_progressBar)).getProgress());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Running the looper lets the work posted by the reset finish before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        for (int day = 1; day <= 30; day++) {
            assertFalse(prefs.getBoolean("IS_DONE_DIET" + day, false));
        }
        // The reset closes the activity and starts it again; rebuilding from that intent shows
        // progress 0.
        assertTrue(diet.isFinishing());
        Intent again = shadowOf(diet).getNextStartedActivity();
        DietActivity reloaded = Robolectric.buildActivity(DietActivity.class, again).setup().get();
        assertEquals(0, ((ProgressBar) reloaded.findViewById(R.id.plan_progressBar)).getProgress());
    }

    @Test
    public void backPassesTheInterstitialGate() {
        DietActivity diet = openDiet();
        // Back ends with the activity finishing.
        diet.onBackPressed();
        assertTrue(diet.isFinishing());
    }

    @Test
    public void shoppingListKeepsCheckedItemsAndThePage() {
        DietActivity diet = openDiet();
        diet.findViewById(R.id.btn_shopping_list).performClick();
        Intent next = shadowOf(diet).getNextStartedActivity();
        assertEquals(ShoppingListActivity.class.getName(), next.getComponent().getClassName());

        ActivityController<ShoppingListActivity> controller = Robolectric.buildActivity(ShoppingListActivity.class, next).setup();
        ShoppingListActivity shop = controller.get();
        ViewPager pager = shop.findViewById(R.id.pager_shopping);
        // The first fragment the manager holds is the first page's DietPlanFragment, whose list is
        // laid out so rows can be fetched.
        RecyclerView items = ((DietPlanFragment) shop.getSupportFragmentManager().getFragments().get(0)).recyclerView;
        laidOut(items);
        CheckBox second = items.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.checkbox_shop);
        second.performClick();
        // First page, standard list (count 1): position 1 is SHOPPING_OK_101.
        assertTrue(prefs.getBoolean("SHOPPING_OK_101", false));
        assertTrue(second.isChecked());

        // Changing the page stores PAGER_SAVED right away, not when the screen closes.
        pager.setCurrentItem(2);
        assertEquals(2, prefs.getInt("PAGER_SAVED", 0));
        // The first instance is fully destroyed and a new one is built from the same intent, so
        // the restored page 2 can only come from the stored value.
        controller.pause().stop().destroy();
        ShoppingListActivity again = Robolectric.buildActivity(ShoppingListActivity.class, next).setup().get();
        assertEquals(2, ((ViewPager) again.findViewById(R.id.pager_shopping)).getCurrentItem());
    }
}
