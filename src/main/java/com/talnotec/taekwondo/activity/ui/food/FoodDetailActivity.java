/*
 * Shows one food's nutrition facts, read from the intent as JSON and scaled by the chosen serving
 * and an amount in quarter steps. The spinner and seek bar listeners each write shared state
 * (servingIndex or food.scale) and call showNutrients, which redraws every label and the macro bar
 * from those two values alone. The favourite flag is looked up only for a food with an id.
 * changeFavorite and saveFood store the food through the view model's repository. deleteFood and
 * saveFood hand it back to the caller as JSON.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.talnotec.taekwondo.customui.StackedView;
import com.talnotec.taekwondo.platform.model.Food;
import com.talnotec.taekwondo.platform.model.Serving;
import com.talnotec.taekwondo.utils.RecipeDao;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityFoodDetailBinding;
import app.diet.food.FavoriteViewModel;
import app.ui.callbacks.LiveDataObserver;
import butterknife.ButterKnife;
import compat.CompatActivity;

/**
 * One food (FOOD_ITEM, as JSON): the serving (spinner) and the amount (seek bar, quarters of a
 * serving) scale its nutrients. The star keeps the food among the favourites. Save returns the food
 * with the chosen serving first and its scale (RESULT_OK, FOOD_ITEM); with OPTION 3 (a food of the
 * meal being logged) delete returns RESULT_OK with DELETE.
 */
public class FoodDetailActivity extends CompatActivity {
    /** Daily values: total fat, saturated fat (g), cholesterol, sodium, potassium (mg), carbohydrate, fiber (g). */
    static final float FAT_DV = 78f, SATURATED_FAT_DV = 20f, CHOLESTEROL_DV = 300f, SODIUM_DV = 2300f,
            POTASSIUM_DV = 4700f, CARBOHYDRATE_DV = 275f, FIBER_DV = 28f, TRANS_FAT_DV = 2f;

    public Spinner mSpinnerUnit;
    public StackedView mBarChartNutrition;
    public TextView mFoodName;
    public TextView mVitaminAValue;
    public TextView mVitaminCValue;
    public TextView mVitaminAPercent;
    public TextView mVitaminCPercent;
    public TextView mCalciumValue;
    public TextView mCalciumPercent;
    public TextView mTotalCarbohydrateValue;
    public TextView mTotalCarbohydratePercent;
    public TextView mCalories;
    public TextView mTotalFatValue;
    public TextView mTotalFatPercent;
    public TextView mTotalProteinValue;
    public TextView mCholesterolValue;
    public TextView mCholesterolPercent;
    public TextView mIronValue;
    public TextView mIronPercent;
    public TextView mTransPercent;
    public TextView mSaturatedFatValue;
    public TextView mSaturatedFatPercent;
    public TextView mPotassiumValue;
    public TextView mPotassiumPercent;
    public TextView mSodiumValue;
    public TextView mSodiumPercent;
    public TextView mFiberValue;
    public TextView mFiberPercent;
    public TextView mSugarValue;
    public TextView mServingSize;
    public ImageView mFavorite;
    public TextView mPowerFat;
    public SeekBar mServingBar;
    public TextView mServingValue;
    public TextView mCalorieScale;
    public TextView mDelete;

    public ActivityFoodDetailBinding binding;
    /**
     * Starts false. changeFavorite stores the opposite of this flag, and saveFood stores it as it
     * is.
     */
    public boolean isFavorite;
    /**
     * Only 3 shows the delete action; a missing extra falls back to 2.
     */
    public int option;
    public Food food;
    /**
     * Index into food.getServings(). It starts at 0 and follows the spinner position.
     */
    public int servingIndex;
    public FavoriteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView, and ButterKnife.bind runs after it
        // so the views it looks up already exist.
        binding = ActivityFoodDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(FavoriteViewModel.class);
        food = new Gson().fromJson(getIntent().getStringExtra("FOOD_ITEM"), Food.class);
        option = getIntent().getIntExtra("OPTION", 2);
        mDelete.setVisibility(option == 3 ? View.VISIBLE : View.GONE);
        mFoodName.setText(food.getName());

        // Labels are added in serving order, so a spinner position is also the index of its
        // serving.
        List<String> units = new ArrayList<>();
        for (Serving serving : food.getServings()) {
            units.add(serving.getServingDescription());
        }
        ArrayAdapter<String> unitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, units);
        unitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mSpinnerUnit.setAdapter(unitAdapter);
        mSpinnerUnit.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                servingIndex = position;
                showNutrients();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // 40 quarter steps means at most 10 servings.
        mServingBar.setMax(40);
        // The progress is set before the listener is attached, so no callback overwrites the
        // incoming scale. For example, scale 1.5 gives round(6.0) = 6, and scale 0 is raised to 1,
        // one quarter.
        mServingBar.setProgress(Math.max(1, Math.round(food.scale * 4)));
        mServingBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress 0 is read as 1, so the scale never drops below 0.25. Progress 6 gives
                // 1.5.
                food.scale = Math.max(1, progress) / 4f;
                showNutrients();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        // First draw uses serving 0 and the scale the food arrived with.
        showNutrients();
        // A food without an id gets no lookup, so isFavorite stays false for it.
        if (food.getId() != null) {
            ((RecipeDao) viewModel.repository.dao).isFoodFavorite(food.getId()).observe(this, new LiveDataObserver(this, 1));
        }
    }

    /** The chosen serving's nutrients times the amount, with their share of the daily values. */
    void showNutrients() {
        // With no servings the labels keep their layout text; this also keeps get(servingIndex)
        // from failing on an empty list.
        if (food.getServings().isEmpty()) {
            return;
        }
        Serving s = food.getServings().get(servingIndex);
        float k = food.scale;
        // Two decimals, e.g. scale 1.25 shows "1.25".
        mServingValue.setText(String.format("%.2f", k));
        mServingSize.setText(s.getServingDescription());
        // e.g. 120 kcal per serving at scale 1.5 gives 180, shown as "180" and "180 Cal".
        float calories = value(s.getCalories()) * k;
        mCalories.setText(String.format("%.0f", calories));
        mCalorieScale.setText(String.format("%.0f Cal", calories));
        // Fat grams times 9 kcal per gram times the scale: 4 g at 1.5 gives 54.
        mPowerFat.setText(String.format("%.0f", value(s.getFat()) * k * 9));
        show(mTotalFatValue, mTotalFatPercent, s.getFat(), k, "g", FAT_DV);
        show(mSaturatedFatValue, mSaturatedFatPercent, s.getSaturatedFat(), k, "g", SATURATED_FAT_DV);
        // Trans fat has no value label, only its percent of TRANS_FAT_DV.
        show(null, mTransPercent, s.getTransFat(), k, "g", TRANS_FAT_DV);
        show(mCholesterolValue, mCholesterolPercent, s.getCholesterol(), k, "mg", CHOLESTEROL_DV);
        show(mSodiumValue, mSodiumPercent, s.getSodium(), k, "mg", SODIUM_DV);
        show(mPotassiumValue, mPotassiumPercent, s.getPotassium(), k, "mg", POTASSIUM_DV);
        show(mTotalCarbohydrateValue, mTotalCarbohydratePercent, s.getCarbohydrate(), k, "g", CARBOHYDRATE_DV);
        show(mFiberValue, mFiberPercent, s.getFiber(), k, "g", FIBER_DV);
        // Sugar and protein have no percent view, so their 0 daily value is never divided by.
        show(mSugarValue, null, s.getSugar(), k, "g", 0f);
        show(mTotalProteinValue, null, s.getProtein(), k, "g", 0f);
        // Vitamins and minerals come as a share of their daily value.
        show(mVitaminAValue, mVitaminAPercent, s.getVitaminA(), k, "%", 100f);
        show(mVitaminCValue, mVitaminCPercent, s.getVitaminC(), k, "%", 100f);
        show(mCalciumValue, mCalciumPercent, s.getCalcium(), k, "%", 100f);
        show(mIronValue, mIronPercent, s.getIron(), k, "%", 100f);
        // Energy per macro uses 4/4/9 kcal per gram on unscaled grams; the scale would cancel out
        // because only shares are drawn. Example: 20 g carbs = 80, 5 g protein = 20, 10 g fat =
        // 90, sum 190, parts about 0.42, 0.11, 0.47.
        float carbs = value(s.getCarbohydrate()) * 4, protein = value(s.getProtein()) * 4, fat = value(s.getFat()) * 9;
        // A floor of 1 keeps the division defined when all three are zero or missing; every part
        // is then 0.
        float sum = Math.max(1f, carbs + protein + fat);
        // Colours are matched to parts by position: carbs, protein, fat.
        mBarChartNutrition.setParts(new float[]{carbs / sum, protein / sum, fat / sum},
                new int[]{Color.rgb(255, 167, 38), Color.rgb(102, 187, 106), Color.rgb(66, 165, 245)});
    }

    /**
     * A null amount prints "-" in both views even though its computed value is 0. Example: sodium
     * 460 mg at scale 1 gives "460.0 mg" and 460 × 100 / 2300 = "20%".
     */
    private static void show(TextView valueView, TextView percentView, BigDecimal amount, float k, String unit, float dailyValue) {
        float v = value(amount) * k;
        if (valueView != null) {
            valueView.setText(amount == null ? "-" : String.format("%.1f %s", v, unit));
        }
        if (percentView != null) {
            percentView.setText(amount == null ? "-" : String.format("%.0f%%", v * 100f / dailyValue));
        }
    }

    /**
     * Maps a missing nutrient to 0 so the arithmetic callers never see null.
     */
    private static float value(BigDecimal amount) {
        return amount == null ? 0f : amount.floatValue();
    }

    /** The star: stores the food with the other flag (LiveDataObserver kind 1 shows the change). */
    public void changeFavorite() {
        // isFavorite itself is not changed here; only the stored food carries the new flag.
        food.favorite = !isFavorite;
        viewModel.repository.insertFood(food);
    }

    /**
     * The food is returned as well as the flag because the caller finds the entry to remove by the
     * food's id.
     */
    public void deleteFood() {
        Intent data = new Intent();
        data.putExtra("FOOD_ITEM", new Gson().toJson(food));
        data.putExtra("DELETE", true);
        setResult(RESULT_OK, data);
        finish();
    }

    public void cancelFood() {
        // No result is set, so the caller receives RESULT_CANCELED and ignores it.
        finish();
    }

    /** Keeps the food (it becomes the latest recent food) and hands it back with the chosen serving first. */
    public void saveFood() {
        // The servings are rearranged on a copy, which is then set back. Example: [cup, oz, g]
        // with index 2 becomes [g, cup, oz].
        List<Serving> servings = new ArrayList<>(food.getServings());
        // Guard for an empty list, where remove(servingIndex) would throw.
        if (!servings.isEmpty()) {
            servings.add(0, servings.remove(servingIndex));
        }
        food.setServings(servings);
        food.favorite = isFavorite;
        viewModel.repository.insertFood(food);
        Intent data = new Intent();
        // The JSON also carries food.scale as the seek bar last set it.
        data.putExtra("FOOD_ITEM", new Gson().toJson(food));
        setResult(RESULT_OK, data);
        finish();
    }
}
