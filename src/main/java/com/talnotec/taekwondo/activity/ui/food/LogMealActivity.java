/*
 * Edits the food list of one logged meal or of a meal favourite, both kept in the shared view
 * model's selectedFoods. A logged meal is loaded once from the database with RxJava, a favourite
 * from the intent's JSON. Results from the food picker (request 1333) and from food detail
 * (request 1222) are merged into that list. Saving copies the list into a Meal or into the edited
 * MealFavorite through the repository.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.MealFavorite;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.utils.RecipeDao;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import app.databinding.ActivityLogMealBinding;
import app.diet.food.FavoriteViewModel;
import app.diet.food.FoodActionListener;
import app.diet.food.FoodAdapter;
import app.ui.callbacks.LiveDataObserver;
import app.widget.ListDivider;
import compat.CompatActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The foods of one meal: meal number RECIPE (0 breakfast .. 3 snack, arr_recipe) of the day DATE, or,
 * with OPTION 3, the meal favourite in EDIT_MEAL (JSON). The list and its calorie and macro totals
 * follow the view model's picked foods (LiveDataObserver kind 4). Add food opens the food picker;
 * save stores the meal for the day (or the edited favourite); the star saves it as a meal favourite.
 */
public class LogMealActivity extends CompatActivity implements FoodActionListener {
    /**
     * Picker results use this code; food detail results use the literal 1222.
     */
    static final int REQUEST_ADD_FOOD = 1333;

    public ActivityLogMealBinding binding;
    public FoodAdapter adapter;
    public FavoriteViewModel viewModel;
    public float calories;
    public float fat;
    public float protein;
    public float carbs;
    public long date;
    public int recipe;
    public int option;
    public MealFavorite editMeal;
    /**
     * Kept so the database load can be disposed in onDestroy if it is still pending.
     */
    private Disposable loading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityLogMealBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        date = getIntent().getLongExtra("DATE", FoodActivity.today());
        recipe = getIntent().getIntExtra("RECIPE", 0);
        // A missing OPTION gives 0, which is the logged-meal path.
        option = getIntent().getIntExtra("OPTION", 0);
        adapter = new FoodAdapter(this);
        RecyclerView list = findViewById(R.id.rc_meal_foods);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.addItemDecoration(new ListDivider(this));
        list.setAdapter(adapter);
        TextView title = findViewById(R.id.txt_meal_title);
        if (option == 3) {
            editMeal = new Gson().fromJson(getIntent().getStringExtra("EDIT_MEAL"), MealFavorite.class);
            title.setText(editMeal.name);
            // An existing favourite cannot be saved as a new favourite from here.
            findViewById(R.id.txt_save_favorite).setVisibility(android.view.View.GONE);
            // Seeded only on first creation. The activity-scoped view model keeps selectedFoods
            // across a configuration change, so seeding again would duplicate the foods.
            if (savedInstanceState == null) {
                viewModel.addFoods(editMeal.foods);
            }
        } else {
            // recipe indexes arr_recipe, so it must be within that array.
            title.setText(getResources().getStringArray(R.array.arr_recipe)[recipe]);
            if (savedInstanceState == null) {
                // Queries on the io scheduler and delivers the meals on the main thread, where
                // showMeals changes the view model.
                loading = ((RecipeDao) viewModel.repository.dao).getMealRep(date, recipe)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::showMeals, Throwable::printStackTrace);
            }
        }
        // Observed in both paths, after seeding has started.
        viewModel.selectedFoods.observe(this, new LiveDataObserver(this, 4));
        findViewById(R.id.txt_add_food).setOnClickListener(v ->
                startActivityForResult(new Intent(this, FoodSearchActivity.class), REQUEST_ADD_FOOD));
        findViewById(R.id.txt_save).setOnClickListener(v -> saveMeal());
        findViewById(R.id.txt_save_favorite).setOnClickListener(v -> saveFavorite());
    }

    @Override
    protected void onDestroy() {
        // Stops a load that has not finished yet, so showMeals is not called on a destroyed
        // activity.
        if (loading != null) {
            loading.dispose();
        }
        super.onDestroy();
    }

    /** The foods already logged for this meal. */
    void showMeals(List<Meal> meals) {
        // Foods from every meal logged for this date and recipe are merged into one list.
        List<Food> foods = new ArrayList<>();
        for (Meal meal : meals) {
            foods.addAll(meal.getFoodList());
        }
        viewModel.addFoods(foods);
    }

    @Override
    public void openFoodDetail(Food food) {
        Intent intent = new Intent(this, FoodDetailActivity.class);
        intent.putExtra("FOOD_ITEM", new Gson().toJson(food));
        // OPTION 3 makes the detail screen offer delete.
        intent.putExtra("OPTION", 3);
        startActivityForResult(intent, 1222);
    }

    @Override
    public void onFoodRemoveClick(Food food) {
        viewModel.removeFood(food);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results with no data change nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_ADD_FOOD) {
            // The TypeToken keeps the generic element type, so Gson builds Food objects rather
            // than maps.
            List<Food> foods = new Gson().fromJson(data.getStringExtra("FOOD_LIST"), new TypeToken<List<Food>>() {
            }.getType());
            viewModel.addFoods(foods);
        } else if (requestCode == 1222) {
            // The food came back from its detail: changed (a new serving or amount) or deleted.
            Food food = new Gson().fromJson(data.getStringExtra("FOOD_ITEM"), Food.class);
            // The current list is changed in place, then set again so observers are notified. Only
            // the first food with a matching id is replaced or removed, because of the break.
            List<Food> foods = viewModel.selectedFoods.getValue();
            for (int i = 0; i < foods.size(); i++) {
                if (foods.get(i).getId().equals(food.getId())) {
                    if (data.getBooleanExtra("DELETE", false)) {
                        foods.remove(i);
                    } else {
                        foods.set(i, food);
                    }
                    break;
                }
            }
            viewModel.selectedFoods.setValue(foods);
        }
    }

    /** Stores the meal for the day (replacing what was logged for it), or the edited favourite. */
    void saveMeal() {
        // The copy is what gets stored, so later changes to the live list do not reach the saved
        // meal or favourite.
        List<Food> foods = new ArrayList<>(viewModel.selectedFoods.getValue());
        if (option == 3) {
            editMeal.setFoodList(foods);
            viewModel.repository.updateMealFavorite(editMeal);
        } else {
            // Current wall-clock time as HH:mm, e.g. "07:05". Locale.US keeps ASCII digits.
            String time = new SimpleDateFormat("HH:mm", Locale.US).format(new Date());
            viewModel.repository.saveMeal(new Meal(date, recipe, foods, time));
        }
        finish();
    }

    /** Keeps the meal's foods as a meal favourite, named after the meal. */
    void saveFavorite() {
        List<Food> foods = new ArrayList<>(viewModel.selectedFoods.getValue());
        // A Meal is built only for its descriptions and energy, so its time is left empty.
        Meal meal = new Meal(date, recipe, foods, "");
        // The favourite is named after the meal type from arr_recipe.
        viewModel.repository.insertMealFavorite(new MealFavorite(
                getResources().getStringArray(R.array.arr_recipe)[recipe], meal.getDescriptions(), meal.getEnergy(), foods));
        Toast.makeText(this, R.string.food_saved_favorite, Toast.LENGTH_SHORT).show();
    }
}
