/*
 * Shows one day's food log. selectedDate, a day number, is set before anything reads it, and the
 * day's DayMeal LiveData redraws the totals through showDay. Each onResume re-reads the four meals
 * on the io scheduler into mealCalories, which feeds both the meal list and the bar chart. The
 * subscriptions gather in a CompositeDisposable that onDestroy clears. The target dialog, nutrient
 * rows and meal taps hand off to DialogOkListener, DietAdapter and LogMealActivity.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.activity.DietActivity;
import com.talnotec.taekwondo.customui.StackedView;
import com.talnotec.taekwondo.model.DayMeal;
import com.talnotec.taekwondo.model.Meal;
import com.talnotec.taekwondo.model.NutritionItem;
import com.talnotec.taekwondo.utils.RecipeDao;
import com.talnotec.taekwondo.utils.UserPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.databinding.ActivityFoodBinding;
import app.diet.food.DialogOkListener;
import app.diet.food.DietAdapter;
import app.diet.food.FavoriteViewModel;
import app.ui.callbacks.ClickHandler;
import butterknife.ButterKnife;
import compat.CompatActivity;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The food log of one day (selectedDate, in days since the epoch; today unless the DATE extra says
 * otherwise): calories against the target (tap the numbers to change the target), the macros, the
 * nutrient rows, and the day's four meals (tap one to log it). Learn more opens the day's nutrients.
 */
public class FoodActivity extends CompatActivity {
    /** Daily reference amounts of the nutrient rows: carbohydrate, protein, fat (g), sodium (mg), fiber (g). */
    private static final float[] DAILY_VALUES = {275f, 50f, 78f, 2300f, 28f};

    public StackedView mChartActual;
    public RecyclerView mRecipeList;
    public RecyclerView mNutritionList;
    public BarChart mBarChartRecipe;
    public TextView mDayTime;
    public TextView mCarbohydrateValue;
    public TextView mProteinValue;
    public TextView mFatValue;
    public ProgressBar mFoodProgress;
    public TextView mFoodTextProgress;
    public String[] recipes;

    public ActivityFoodBinding binding;
    public UserPreferences prefs;
    public long selectedDate;
    public NumberPicker caloriesPicker;
    public float totalCalories;
    public DietAdapter nutritionAdapter;
    public FavoriteViewModel viewModel;
    /**
     * One slot per meal index 0 to 3, written by showMeal and read by MealAdapter and the chart.
     * Slots start at zero, so a meal not yet read shows 0 Cal.
     */
    public final float[] mealCalories = new float[4];
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFoodBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        prefs = UserPreferences.getInstance(this);
        // Without a DATE extra the screen shows today, counted the same way as today().
        selectedDate = getIntent().getLongExtra("DATE", today());
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        SimpleDateFormat format = new SimpleDateFormat("EEEE, d MMM yyyy", Locale.getDefault());
        // selectedDate times a day's milliseconds is midnight UTC of that day, so formatting in
        // UTC keeps the printed date on that day in any time zone.
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        mDayTime.setText(format.format(new Date(selectedDate * 86400000L)));

        ArrayList<NutritionItem> rows = new ArrayList<>();
        // The rows must stay in the order of DAILY_VALUES and of the values array in showDay,
        // because updateRating is addressed by row position.
        for (String title : getResources().getStringArray(R.array.arr_food_nutrient)) {
            NutritionItem item = new NutritionItem();
            item.title = title;
            rows.add(item);
        }
        nutritionAdapter = new DietAdapter(0);
        nutritionAdapter.data = rows;
        mNutritionList.setLayoutManager(new LinearLayoutManager(this));
        mNutritionList.setAdapter(nutritionAdapter);
        mRecipeList.setLayoutManager(new LinearLayoutManager(this));
        mRecipeList.setAdapter(new MealAdapter());
        binding.caloriesText.setOnClickListener(v -> showTargetDialog());
        findViewById(R.id.txt_my_food).setOnClickListener(v -> startActivity(new Intent(this, MyFoodActivity.class)));
        findViewById(R.id.txt_diet_plan).setOnClickListener(v -> startActivity(new Intent(this, DietActivity.class)));

        ((RecipeDao) viewModel.repository.dao).getDayMeal(selectedDate).observe(this, this::showDay);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The meals are re-read on every resume, so a meal logged in LogMealActivity shows on
        // return; each call adds four more subscriptions.
        loadMeals();
    }

    @Override
    protected void onDestroy() {
        // clear disposes any query still running, so no result reaches showMeal after the screen
        // is gone.
        disposables.clear();
        super.onDestroy();
    }

    /** Today, in days since the epoch (local time). */
    public static long today() {
        long now = System.currentTimeMillis();
        // Adding the local offset puts the day boundary at local midnight. For example, at UTC+2
        // an instant of 23:00 UTC on day d gives d*86400000 + 82800000 + 7200000, which divides to
        // day d+1.
        return (now + TimeZone.getDefault().getOffset(now)) / 86400000L;
    }

    /** Learn more (txt_learn_more). */
    public void onClick(View view) {
        // The tapped view is passed on to ClickHandler kind 1.
        new ClickHandler(this, 1).onClick(view);
    }

    /** The day's totals: calories against the target, macros and nutrient rows. */
    void showDay(DayMeal day) {
        // With no stored row for the day yet, an empty DayMeal for selectedDate is drawn, so every
        // figure reads zero.
        if (day == null) {
            day = new DayMeal(selectedDate);
        }
        totalCalories = day.getDay_energy();
        int target = prefs.getTargetCalories();
        // ProgressBar keeps progress within max, so a total above the target shows a full bar.
        mFoodProgress.setMax(target);
        mFoodProgress.setProgress((int) totalCalories);
        mFoodTextProgress.setText(String.format("%.0f/%d Cal", totalCalories, target));
        mCarbohydrateValue.setText(String.format("%.1f g", day.getDay_carbon()));
        mProteinValue.setText(String.format("%.1f g", day.getDay_protein()));
        mFatValue.setText(String.format("%.1f g", day.getDay_fat()));
        // Share of the calories from carbohydrate, protein (4 Cal/g) and fat (9 Cal/g).
        float carbs = day.getDay_carbon() * 4, protein = day.getDay_protein() * 4, fat = day.getDay_fat() * 9;
        // The floor of 1 prevents a division by zero on a day with no macros; all three parts are
        // then 0. For example, 50 g carbohydrate, 20 g protein and 10 g fat give 200, 80 and 90
        // Cal, a sum of 370, and parts of about 0.54, 0.22 and 0.24.
        float sum = Math.max(1f, carbs + protein + fat);
        mChartActual.setParts(new float[]{carbs / sum, protein / sum, fat / sum},
                new int[]{Color.rgb(255, 167, 38), Color.rgb(102, 187, 106), Color.rgb(66, 165, 245)});
        float[] values = {day.getDay_carbon(), day.getDay_protein(), day.getDay_fat(), day.getDay_sodium(), day.getDay_fiber()};
        for (int i = 0; i < values.length; i++) {
            // Each row gets the percentage of its daily amount, capped at 100. For example, 25 g
            // protein gives 50, and 3450 mg sodium gives 150, shown as 100.
            nutritionAdapter.updateRating(Math.min(100f, values[i] * 100f / DAILY_VALUES[i]), i);
        }
    }

    /** Reads the calories of each of the day's meals. */
    void loadMeals() {
        RecipeDao dao = (RecipeDao) viewModel.repository.dao;
        for (int rep = 0; rep < 4; rep++) {
            final int meal = rep;
            // One query per meal index runs on the io scheduler; results come back on the main
            // thread because showMeal touches views. Errors are only printed, and that meal's slot
            // keeps its previous value.
            disposables.add(dao.getMealRep(selectedDate, rep)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(meals -> showMeal(meal, meals), Throwable::printStackTrace));
        }
    }

    void showMeal(int rep, List<Meal> meals) {
        float calories = 0f;
        for (Meal meal : meals) {
            calories += meal.getEnergy();
        }
        // Only the changed row is rebound; the chart below is rebuilt from all four slots, so
        // meals still loading show their old or zero value.
        mealCalories[rep] = calories;
        mRecipeList.getAdapter().notifyItemChanged(rep);
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            entries.add(new BarEntry(i, mealCalories[i]));
        }
        mBarChartRecipe.setData(new BarData(new BarDataSet(entries, getString(R.string.food_calories_per_meal))));
        mBarChartRecipe.invalidate();
    }

    /** The daily calorie target picker; OK stores it (DialogOkListener kind 0). */
    void showTargetDialog() {
        caloriesPicker = new NumberPicker(this);
        // The picker covers 500 to 6000 Cal; cancel only closes the dialog.
        caloriesPicker.setMinValue(500);
        caloriesPicker.setMaxValue(6000);
        caloriesPicker.setValue(prefs.getTargetCalories());
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.food_target_calories)
                .setView(caloriesPicker)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogOkListener(this, 0))
                .show();
    }

    /** The day's meals (names from arr_recipe); a tap logs that meal. */
    final class MealAdapter extends RecyclerView.Adapter<MealAdapter.MealHolder> {
        @NonNull
        @Override
        public MealHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MealHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_food, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MealHolder holder, int position) {
            holder.name.setText(recipes[position]);
            holder.detail.setText(String.format("%.0f Cal", mealCalories[position]));
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent(FoodActivity.this, LogMealActivity.class);
                intent.putExtra("DATE", selectedDate);
                intent.putExtra("RECIPE", position);
                startActivity(intent);
            });
        }

        @Override
        public int getItemCount() {
            // At most four rows, the size of mealCalories, or fewer if recipes has fewer names.
            return Math.min(4, recipes.length);
        }

        final class MealHolder extends RecyclerView.ViewHolder {
            final TextView name;
            final TextView detail;

            MealHolder(View view) {
                super(view);
                name = view.findViewById(R.id.txt_food_name);
                detail = view.findViewById(R.id.txt_detail);
                // item_food is a shared row layout; its favorite, add and delete icons have no use
                // on a meal row and are hidden.
                view.findViewById(R.id.img_favorite).setVisibility(View.GONE);
                view.findViewById(R.id.img_add).setVisibility(View.GONE);
                view.findViewById(R.id.img_delete).setVisibility(View.GONE);
            }
        }
    }
}
