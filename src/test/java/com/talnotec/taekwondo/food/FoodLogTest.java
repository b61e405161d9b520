/*
 * Drives the food log screens under Robolectric. They are FoodActivity with its calorie target,
 * LogMealActivity and its food picker, FoodDetailActivity, LearnMoreActivity, MyFoodActivity with
 * AddFoodActivity, and FoodSearchActivity searching a local HTTP server. open() chains screens: it
 * takes the intent the previous screen started, checks its target and builds the next screen from
 * it. Results of screens started for a result are handed back by hand with receiveResult. Stored
 * data is read and written through FoodTestSupport's dao(), with blocking reads wrapped in bg()
 * and asynchronous screen updates awaited with waitUntil.
 */
package com.talnotec.taekwondo.food;

import static com.talnotec.taekwondo.food.DietPlanTest.laidOut;
import static com.talnotec.taekwondo.food.FoodTestSupport.bg;
import static com.talnotec.taekwondo.food.FoodTestSupport.dao;
import static com.talnotec.taekwondo.food.FoodTestSupport.food;
import static com.talnotec.taekwondo.food.FoodTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.ui.food.AddFoodActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodDetailActivity;
import com.talnotec.taekwondo.activity.ui.food.MyFoodActivity;
import com.talnotec.taekwondo.activity.ui.food.FoodSearchActivity;
import com.talnotec.taekwondo.activity.ui.food.LearnMoreActivity;
import com.talnotec.taekwondo.activity.ui.food.LogMealActivity;
import com.talnotec.taekwondo.activity.ui.main.FitnessActivity;
import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.Food;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.diet.food.FoodSearchFragment;
import foodapi.FoodApiClient;
import foodapi.FoodApiServer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The food log: the day's calories and nutrients, meals, learn more, food details, own foods, favourites, search. */
@RunWith(RobolectricTestRunner.class)
public class FoodLogTest {
    /**
     * Default shared preferences, where the calorie target and the own-food id counter are kept.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * Captured once, before any test changes it; because serverUrl is static and outlives a test,
     * tearDown writes it back.
     */
    private static final String FOOD_API = FoodApiClient.serverUrl;

    @After
    public void tearDown() {
        // Restores the food API address changed by the search tests before the shared reset.
        FoodApiClient.serverUrl = FOOD_API;
        FoodTestSupport.reset();
    }

    /**
     * Consumes the next started intent, asserts it names the expected screen, builds that screen
     * from it and runs the main looper so work posted during creation is done.
     */
    static <T extends Activity> T open(Activity from, Class<T> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Text of a TextView on the screen as a plain String.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeOpensTheFoodLogWhosePickerSetsTheTarget() {
        // The language is fixed to "en" before the main screen opens; the texts checked below are
        // English.
        prefs.edit().putString("ST_LANGUAGE", "en").commit();
        FitnessActivity main = Robolectric.buildActivity(FitnessActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        click(main, R.id.ln_food);
        FoodActivity food = open(main, FoodActivity.class);
        // Totals arrive asynchronously, so the test polls until the empty log shows 0 against the
        // default 2000 target.
        waitUntil(() -> text(food, R.id.txt_food_progress).equals("0/2000 Cal"));
        // Five nutrient rows and four meal rows are shown.
        assertEquals(5, laidOut(food.findViewById(R.id.rc_nutrition)).getAdapter().getItemCount());
        assertEquals(4, laidOut(food.findViewById(R.id.rc_recipes)).getAdapter().getItemCount());

        food.findViewById(R.id.txt_food_progress).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The progress text opens a dialog whose picker is the activity's caloriesPicker; its
        // positive button stores the value and updates both the bar's maximum and the label.
        food.caloriesPicker.setValue(2500);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2500, prefs.getInt("TARGET_CALORIES", 0));
        assertEquals(2500, ((ProgressBar) food.findViewById(R.id.progress_food_horizontal)).getMax());
        assertEquals("0/2500 Cal", text(food, R.id.txt_food_progress));
    }

    @Test
    public void loggedMealIsStoredForTheDayAndShownInItsTotals() {
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class).setup().get();
        RecyclerView meals = laidOut(food.findViewById(R.id.rc_recipes));
        // Meal row 1 is Lunch.
        meals.findViewHolderForAdapterPosition(1).itemView.performClick();
        LogMealActivity log = open(food, LogMealActivity.class);
        assertEquals("Lunch", text(log, R.id.txt_meal_title));

        log.findViewById(R.id.txt_add_food).performClick();
        // Add food starts the picker for a result; the test answers it below with two foods as the
        // JSON list FOOD_LIST.
        Intent search = shadowOf(log).getNextStartedActivityForResult().intent;
        assertEquals(FoodSearchActivity.class.getName(), search.getComponent().getClassName());
        // Rice scaled by 1.5 plus Egg gives 200 × 1.5 + 80 = 380 Cal, and protein 4 × 1.5 + 6 =
        // 12.0 g; carb and fat stay 0.0 because none was given.
        Food rice = food(1, "Rice", new float[]{200, 4});
        rice.scale = 1.5f;
        List<Food> picked = Arrays.asList(rice, food(2, "Egg", new float[]{80, 6}));
        shadowOf(log).receiveResult(search, Activity.RESULT_OK,
                new Intent().putExtra("FOOD_LIST", new Gson().toJson(picked)));
        assertEquals(2, laidOut(log.findViewById(R.id.rc_meal_foods)).getAdapter().getItemCount());
        assertTrue(text(log, R.id.txt_meal_calories).endsWith(": 380 Cal"));
        assertEquals("Carb: 0.0g | Fat: 0.0g | Protein: 12.0g", text(log, R.id.txt_meal_macros));

        log.findViewById(R.id.txt_save_favorite).performClick();
        // One-element array so the observer lambda can hand the list out.
        List<MealFavorite>[] favorites = new List[1];
        // A forever observer on the favourites list; it is filled asynchronously after the
        // save-favourite click.
        dao().getMealFavorites().observeForever(list -> favorites[0] = list);
        waitUntil(() -> favorites[0] != null && favorites[0].size() == 1);
        assertEquals(380f, favorites[0].get(0).energy, 0.01f);
        assertEquals("Lunch", favorites[0].get(0).name);
        // Saving closes the log; the meal is then read back for the food screen's selected date
        // and meal 1.
        log.findViewById(R.id.txt_save).performClick();
        assertTrue(log.isFinishing());
        List<Meal> stored = waitFor(() -> bg(() -> dao().getMealRep(food.selectedDate, 1).blockingGet()));
        assertEquals(2, stored.get(0).getFoodList().size());
        // A fresh food screen rebuilds its totals from the stored meal.
        FoodActivity again = Robolectric.buildActivity(FoodActivity.class).setup().get();
        waitUntil(() -> text(again, R.id.txt_food_progress).equals("380/2000 Cal"));
        assertEquals("12.0 g", text(again, R.id.txt_protein));
        RecyclerView rows = laidOut(again.findViewById(R.id.rc_recipes));
        // The row is fetched again on every poll, because its text changes only after the data
        // arrives and the list rebinds.
        waitUntil(() -> ((TextView) laidOut(rows).findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.txt_detail)).getText().toString().equals("380 Cal"));
    }

    /**
     * Polls read until it returns a non-empty list and gives back that last result; read must
     * return a list, never null.
     */
    private static <T> List<T> waitFor(java.util.function.Supplier<List<T>> read) {
        List<T>[] box = new List[1];
        waitUntil(() -> !(box[0] = read.get()).isEmpty());
        return box[0];
    }

    @Test
    public void learnMoreShowsTheDaysNutrientsAgainstTheirGoals() {
        // A day row holding protein 25 and vitamin A 10 is stored for today before the food screen
        // opens.
        DayMeal day = new DayMeal(FoodActivity.today());
        day.setDay_protein(25);
        day.setDay_vitamin_a(10);
        bg(() -> {
            dao().insertNewDayMeal(Collections.singletonList(day)).blockingAwait();
            return null;
        });
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class).setup().get();
        click(food, R.id.txt_learn_more);
        LearnMoreActivity more = open(food, LearnMoreActivity.class);
        // The learn-more screen receives today's date from the food screen.
        assertEquals(FoodActivity.today(), more.date);
        TextView protein = ((android.view.ViewGroup) more.findViewById(R.id.ln_nutrient_goals)).getChildAt(0)
                .findViewById(R.id.txt_detail);
        // Child 0 of the goals list is protein: 25.0 against a goal of 50 g.
        waitUntil(() -> protein.getText().toString().equals("25.0 / 50 g"));
        TextView vitaminA = ((android.view.ViewGroup) more.findViewById(R.id.ln_nutrient_goals)).getChildAt(3)
                .findViewById(R.id.txt_detail);
        // Child 3 is vitamin A; the stored 10 is shown as 90.0 against 900.
        assertTrue(vitaminA.getText().toString().startsWith("90.0 / 900"));
    }

    /** Breakfast of today's log, and the food picker it opens from its add-food button. */
    private static Intent pickerOf(LogMealActivity[] log) {
        // Builds the meal log straight from an intent for today with RECIPE 0, without the food
        // screen, and returns the log through the array as a second result.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LogMealActivity.class)
                .putExtra("DATE", FoodActivity.today()).putExtra("RECIPE", 0);
        log[0] = Robolectric.buildActivity(LogMealActivity.class, intent).setup().get();
        log[0].findViewById(R.id.txt_add_food).performClick();
        return shadowOf(log[0]).getNextStartedActivityForResult().intent;
    }

    /** A meal log whose food picker gave back these foods. */
    private static LogMealActivity logMeal(Food... foods) {
        // Answers the picker as it would answer: the chosen foods as a JSON list under FOOD_LIST
        // with RESULT_OK.
        LogMealActivity[] log = new LogMealActivity[1];
        Intent picker = pickerOf(log);
        shadowOf(log[0]).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("FOOD_LIST", new Gson().toJson(Arrays.asList(foods))));
        return log[0];
    }

    /**
     * The detail intent from the last detailOfFirst call; giveBack answers it, so detailOfFirst
     * must run before each giveBack.
     */
    private Intent asked;

    /** Taps the log's first food row and opens the detail it asks for (request 1222). */
    private FoodDetailActivity detailOfFirst(LogMealActivity log) {
        // A tap on a food row starts the detail for a result with request 1222 and OPTION 3.
        laidOut(log.findViewById(R.id.rc_meal_foods)).findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(log).getNextStartedActivityForResult();
        assertEquals(1222, forResult.requestCode);
        assertEquals(3, forResult.intent.getIntExtra("OPTION", 0));
        asked = forResult.intent;
        return Robolectric.buildActivity(FoodDetailActivity.class, asked).setup().get();
    }

    private void giveBack(LogMealActivity log, FoodDetailActivity detail) {
        // Hands the detail's result code and intent back to the log as if the detail had finished.
        shadowOf(log).receiveResult(asked, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    /** A tap, then the looper runs, which re-arms ButterKnife's debounced clicks. */
    private static void click(Activity activity, int id) {
        // Running the looper after the tap lets the debounce re-arm, so the next click on the same
        // screen is not ignored.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void foodDetailScalesNutrientsStarsDeletesAndSavesToTheMeal() {
        // Oats has two servings: 150 Cal with 5 g protein, and 300 Cal with 10 g protein.
        LogMealActivity log = logMeal(food(5, "Oats", new float[]{150, 5}, new float[]{300, 10}));
        FoodDetailActivity detail = detailOfFirst(log);
        assertEquals("150", text(detail, R.id.txt_calories));
        // Selecting spinner item 1 switches to the second serving, 300 Cal.
        detail.mSpinnerUnit.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("300", text(detail, R.id.txt_calories));
        // Serving bar progress 8 gives twice the serving: 300 × 2 = 600 Cal and 10 × 2 = 20.0 g
        // protein.
        detail.mServingBar.setProgress(8);
        assertEquals("600 Cal", text(detail, R.id.txt_calories_scale));
        assertEquals("20.0 g", text(detail, R.id.txt_total_protein_value));

        click(detail, R.id.img_favorite);
        // The favourite star is stored asynchronously, so the test polls the flag.
        waitUntil(() -> detail.isFavorite);
        // Saving returns RESULT_OK; handed back to the log, it replaces the row, so the meal total
        // becomes 600.
        click(detail, R.id.txt_save);
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        giveBack(log, detail);
        assertTrue(text(log, R.id.txt_meal_calories).endsWith(": 600 Cal"));

        // Reopening the row shows 600, the scaled serving that was saved.
        FoodDetailActivity again = detailOfFirst(log);
        assertEquals("600", text(again, R.id.txt_calories));
        // Delete returns a result that removes the row from the log.
        click(again, R.id.txt_delete);
        giveBack(log, again);
        assertEquals(0, log.adapter.getItemCount());
    }

    /**
     * Reaches the add-food form as a user does: food screen, then my food, then its add button.
     */
    private AddFoodActivity addFoodFromMyFood() {
        FoodActivity food = Robolectric.buildActivity(FoodActivity.class).setup().get();
        food.findViewById(R.id.txt_my_food).performClick();
        MyFoodActivity myFood = open(food, MyFoodActivity.class);
        click(myFood, R.id.txt_add_food);
        return open(myFood, AddFoodActivity.class);
    }

    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    @Test
    public void addFoodNeedsNameThenCaloriesAndCancelKeepsNothing() {
        AddFoodActivity add = addFoodFromMyFood();
        String required = add.getString(R.string.error_field_required);
        // An empty form marks only the name as required; calories are checked once a name is
        // given.
        click(add, R.id.txt_save);
        assertEquals(required, String.valueOf(add.binding.nameInput.getError()));
        assertNull(add.binding.caloriesInput.getError());
        type(add, R.id.editTextFoodName, "Shake");
        click(add, R.id.txt_save);
        assertEquals(required, String.valueOf(add.binding.caloriesInput.getError()));
        assertTrue(!add.isFinishing());
        // Cancel closes the form, and no food is stored.
        click(add, R.id.txt_cancel);
        assertTrue(add.isFinishing());
        assertEquals(0, bg(() -> dao().getAllFood().blockingFirst()).size());
    }

    @Test
    public void addFoodMarksAFieldThatHoldsNoNumberAndKeepsNothing() {
        AddFoodActivity add = addFoodFromMyFood();
        String notANumber = add.getString(R.string.food_not_a_number);
        type(add, R.id.editTextFoodName, "Shake");
        // A lone "." is not a number: the calories field is marked, then the protein field once
        // calories hold a number.
        type(add, R.id.edt_calories, ".");
        click(add, R.id.txt_save);
        assertEquals(notANumber, String.valueOf(add.binding.caloriesInput.getError()));
        type(add, R.id.edt_calories, "250");
        type(add, R.id.edt_protein, ".");
        click(add, R.id.txt_save);
        assertEquals(notANumber, String.valueOf(add.binding.proteinInput.getError()));
        assertTrue(!add.isFinishing());
        // The own-food id counter stays at 0, so no id was taken.
        assertEquals(0, prefs.getLong("CURRENT_FOOD_ID", 0));
    }

    @Test
    public void addFoodSavesTheNewFoodUnderTheNextIdWithItsSodium() {
        // The counter at 7 means the new food gets id 7 and the counter becomes 8.
        prefs.edit().putLong("CURRENT_FOOD_ID", 7).commit();
        AddFoodActivity add = addFoodFromMyFood();
        type(add, R.id.editTextFoodName, "Shake");
        type(add, R.id.edt_calories, "250");
        // The nutrient checkbox reveals the optional fields where sodium and protein are entered.
        add.findViewById(R.id.checkBoxNutrient).performClick();
        assertEquals(android.view.View.VISIBLE, add.binding.checkedContent.getVisibility());
        type(add, R.id.edt_sodium, "120");
        type(add, R.id.edt_protein, "3.5");
        click(add, R.id.txt_save);
        assertTrue(add.isFinishing());
        assertEquals(8, prefs.getLong("CURRENT_FOOD_ID", 0));
        Food saved = waitFor(() -> bg(() -> dao().getAllFood().blockingFirst())).get(0);
        assertEquals(Long.valueOf(7), saved.getId());
        // Foods made here are stored with the type "my food".
        assertEquals("my food", saved.getType());
        assertEquals(120, saved.getServings().get(0).getSodium().intValue());
        assertEquals(250, saved.getServings().get(0).getCalories().intValue());
    }

    @Test
    public void myFoodListsFavouritesAndOwnFoodsEditsAndDeletes() {
        // One own food and one favourite meal holding it are stored before the screen opens; the
        // test then waits for both lists to show one row.
        Food shake = food(3, "Shake", new float[]{250, 3});
        shake.setType("my food");
        bg(() -> {
            dao().insertFood(shake);
            return dao().insertMealFavorite(new MealFavorite("Breakfast", "1 food", 250, Arrays.asList(shake))).blockingGet();
        });
        MyFoodActivity myFood = Robolectric.buildActivity(MyFoodActivity.class).setup().get();
        waitUntil(() -> myFood.adapter.getItemCount() == 1 && myFood.foodAdapter.getItemCount() == 1);
        RecyclerView meals = laidOut(myFood.findViewById(R.id.rc_meal_fav));
        assertEquals("250 Cal / 1 food", ((TextView) meals.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.txt_detail)).getText().toString());
        // Tapping the favourite opens a meal log titled with the favourite's name and holding its
        // one food.
        meals.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        LogMealActivity log = open(myFood, LogMealActivity.class);
        assertEquals("Breakfast", text(log, R.id.txt_meal_title));
        assertEquals(1, log.adapter.getItemCount());

        RecyclerView foods = laidOut(myFood.findViewById(R.id.rc_my_food));
        // Tapping the own food opens the add-food form filled with its values; saving 300 updates
        // that food under its id 3 instead of adding another.
        foods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container).performClick();
        AddFoodActivity edit = open(myFood, AddFoodActivity.class);
        assertEquals("250", text(edit, R.id.edt_calories));
        type(edit, R.id.edt_calories, "300");
        click(edit, R.id.txt_save);
        waitUntil(() -> bg(() -> dao().getAllFood().blockingFirst()).get(0).getServings().get(0).getCalories().intValue() == 300);
        assertEquals(Long.valueOf(3), bg(() -> dao().getAllFood().blockingFirst()).get(0).getId());

        // Deleting asks for confirmation; after it, only the own-food list empties and the
        // favourite stays.
        foods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil(() -> myFood.foodAdapter.getItemCount() == 0);
        assertEquals(1, myFood.adapter.getItemCount());
    }

    private FoodSearchFragment searchFromLogMeal(String query) {
        // Builds the picker from the meal log's intent, finds the search fragment by its tag
        // "food_search" and submits the query.
        Intent intent = pickerOf(new LogMealActivity[1]);
        FoodSearchActivity picker = Robolectric.buildActivity(FoodSearchActivity.class, intent).setup().get();
        FoodSearchFragment search = (FoodSearchFragment) picker.getSupportFragmentManager().findFragmentByTag("food_search");
        ((SearchView) search.requireView().findViewById(R.id.search_query)).setQuery(query, true);
        return search;
    }

    @Test
    public void searchListsTheFoodApisHitsAndAHitOpensItsDetail() throws Exception {
        // Port 0 lets the server take any free port; start returns it, and the client is pointed
        // there.
        FoodApiServer server = new FoodApiServer(FoodApiServer.DEFAULT_FILE);
        FoodApiClient.serverUrl = "http://127.0.0.1:" + server.start(0) + "/rest/server.api";
        try {
            FoodSearchFragment search = searchFromLogMeal("apple");
            // Hits arrive asynchronously from the server.
            waitUntil(() -> search.adapter.getItemCount() > 0);
            RecyclerView hits = laidOut(search.requireView().findViewById(R.id.rvSearch));
            assertEquals("Apple", ((TextView) hits.findViewHolderForAdapterPosition(0).itemView
                    .findViewById(R.id.txt_food_name)).getText().toString());
            hits.findViewHolderForAdapterPosition(0).itemView.performClick();
            Intent[] next = new Intent[1];
            // The tap starts the detail only after further asynchronous work, so the test polls
            // for the next started intent.
            waitUntil(() -> (next[0] = nextForResult(search.requireActivity())) != null);
            assertEquals(FoodDetailActivity.class.getName(), next[0].getComponent().getClassName());
            // The chosen food travels as JSON under FOOD_ITEM and carries more than one serving.
            Food apple = new Gson().fromJson(next[0].getStringExtra("FOOD_ITEM"), Food.class);
            assertEquals("Apple", apple.getName());
            assertTrue(apple.getServings().size() > 1);

            // Saved from its detail, the food joins the picked ones, which Done hands to the meal.
            FoodDetailActivity detail = Robolectric.buildActivity(FoodDetailActivity.class, next[0]).setup().get();
            click(detail, R.id.txt_save);
            FoodSearchActivity picker = (FoodSearchActivity) search.requireActivity();
            shadowOf(picker).receiveResult(next[0], shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
            picker.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
            // The picker's result holds the picked foods as a JSON list, read back with a
            // TypeToken for the generic list type.
            List<Food> picked = new Gson().fromJson(shadowOf(picker).getResultIntent().getStringExtra("FOOD_LIST"),
                    new TypeToken<List<Food>>() {
                    }.getType());
            assertEquals("Apple", picked.get(0).getName());
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop();
        }
    }

    /** Volley's cache and network threads now running (every search queue has one of each kind at least). */
    private static long volleyThreads() {
        // Counts live threads that are Volley's cache or network dispatchers.
        return Thread.getAllStackTraces().keySet().stream()
                .filter(t -> t instanceof com.android.volley.CacheDispatcher || t instanceof com.android.volley.NetworkDispatcher)
                .count();
    }

    @Test
    public void leavingThePickerMidSearchStopsItsQueueAndDropsTheLateAnswer() throws Exception {
        // A bare socket accepts the request but never answers, so the search stays pending; the
        // 10-second timeout bounds the wait for a connection.
        try (java.net.ServerSocket server = new java.net.ServerSocket(0)) {
            server.setSoTimeout(10000);
            FoodApiClient.serverUrl = "http://127.0.0.1:" + server.getLocalPort() + "/rest/server.api";
            // Dispatcher count before the picker opens, for comparison once it is gone.
            long before = volleyThreads();
            ActivityController<FoodSearchActivity> picker =
                    Robolectric.buildActivity(FoodSearchActivity.class, pickerOf(new LogMealActivity[1])).setup();
            FoodSearchFragment search = (FoodSearchFragment) picker.get().getSupportFragmentManager().findFragmentByTag("food_search");
            ((SearchView) search.requireView().findViewById(R.id.search_query)).setQuery("apple", true);
            // Returns once the search's request has connected.
            java.net.Socket asked = server.accept();
            picker.pause().stop().destroy();
            // The search fails only now, after the picker has gone.
            asked.close();
            // The count falling back to the baseline shows the picker's queue stopped after the
            // picker was destroyed.
            waitUntil(() -> volleyThreads() == before);
            // The late failure is delivered with the looper run; the test passes if handling it
            // throws nothing.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Null when nothing was started for a result yet, so it can be polled.
     */
    private static Intent nextForResult(Activity activity) {
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        return next == null ? null : next.intent;
    }

    @Test
    public void failedSearchShowsItsError() {
        // Nothing answers on port 9 of this machine.
        FoodApiClient.serverUrl = "http://127.0.0.1:9/rest/server.api";
        FoodSearchFragment search = searchFromLogMeal("apple");
        // The failure is reported asynchronously as a toast beginning "Search failed: ", and the
        // hit list stays empty.
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Search failed: "));
        assertEquals(0, search.adapter.getItemCount());
    }
}
