package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.StackedView;

import binding.ButterKnifeHelper;

/**
 * Binds FoodDetailActivity's nutrient value and percent views, its serving controls and four click
 * targets. Target fields are assigned directly, so none of them may be private. Each line uses one
 * id for both lookup and cast, and the quoted name only labels that lookup.
 */
public class FoodDetailActivity_ViewBinding implements Unbinder {
  public View favoriteView;

  public View cancelView;

  public View deleteView;

  public View saveView;

  public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
    View view;
    target.mSpinnerUnit = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.spinner_unit, source, "field 'mSpinnerUnit'"), R.id.spinner_unit, "field 'mSpinnerUnit'", Spinner.class);
    // FoodActivity's binding uses the same id name for its actual chart. R ids are app-wide, so
    // both layouts may reuse the name, and each binding passes its own source view.
    target.mBarChartNutrition = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.bar_chart_actual, source, "field 'mBarChartNutrition'"), R.id.bar_chart_actual, "field 'mBarChartNutrition'", StackedView.class);
    target.mFoodName = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_food_name, source, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
    target.mVitaminAValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_vitamin_a_value, source, "field 'mVitaminAValue'"), R.id.txt_vitamin_a_value, "field 'mVitaminAValue'", TextView.class);
    target.mVitaminCValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_vitamin_c_value, source, "field 'mVitaminCValue'"), R.id.txt_vitamin_c_value, "field 'mVitaminCValue'", TextView.class);
    target.mVitaminAPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_vitamin_a_percent, source, "field 'mVitaminAPercent'"), R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'", TextView.class);
    target.mVitaminCPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_vitamin_c_percent, source, "field 'mVitaminCPercent'"), R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'", TextView.class);
    target.mCalciumValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_calcium_value, source, "field 'mCalciumValue'"), R.id.txt_calcium_value, "field 'mCalciumValue'", TextView.class);
    target.mCalciumPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_calcium_percent, source, "field 'mCalciumPercent'"), R.id.txt_calcium_percent, "field 'mCalciumPercent'", TextView.class);
    target.mTotalCarbohydrateValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_total_carbohydrate_value, source, "field 'mTotalCarbohydrateValue'"), R.id.txt_total_carbohydrate_value, "field 'mTotalCarbohydrateValue'", TextView.class);
    target.mTotalCarbohydratePercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_total_carbohydrate_percent, source, "field 'mTotalCarbohydratePercent'"), R.id.txt_total_carbohydrate_percent, "field 'mTotalCarbohydratePercent'", TextView.class);
    target.mCalories = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_calories, source, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    target.mTotalFatValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_total_fat_value, source, "field 'mTotalFatValue'"), R.id.txt_total_fat_value, "field 'mTotalFatValue'", TextView.class);
    target.mTotalFatPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_total_fat_percent, source, "field 'mTotalFatPercent'"), R.id.txt_total_fat_percent, "field 'mTotalFatPercent'", TextView.class);
    // Protein, and sugar below, are bound with a value view only; no percent field is set for
    // either in this constructor.
    target.mTotalProteinValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_total_protein_value, source, "field 'mTotalProteinValue'"), R.id.txt_total_protein_value, "field 'mTotalProteinValue'", TextView.class);
    target.mCholesterolValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_cholesterol_value, source, "field 'mCholesterolValue'"), R.id.txt_cholesterol_value, "field 'mCholesterolValue'", TextView.class);
    target.mCholesterolPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_cholesterol_percent, source, "field 'mCholesterolPercent'"), R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'", TextView.class);
    target.mIronValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_iron_value, source, "field 'mIronValue'"), R.id.txt_iron_value, "field 'mIronValue'", TextView.class);
    target.mIronPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_iron_percent, source, "field 'mIronPercent'"), R.id.txt_iron_percent, "field 'mIronPercent'", TextView.class);
    // Looked up only to make sure the view is present; the result is not kept.
    ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_trans_fat_value, source, "field 'mTransFatValue'"), R.id.txt_trans_fat_value, "field 'mTransFatValue'", TextView.class);
    target.mTransPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_trans_fat_percent, source, "field 'mTransPercent'"), R.id.txt_trans_fat_percent, "field 'mTransPercent'", TextView.class);
    target.mSaturatedFatValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_saturated_fat_value, source, "field 'mSaturatedFatValue'"), R.id.txt_saturated_fat_value, "field 'mSaturatedFatValue'", TextView.class);
    target.mSaturatedFatPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_saturated_fat_percent, source, "field 'mSaturatedFatPercent'"), R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'", TextView.class);
    target.mPotassiumValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_potassium_value, source, "field 'mPotassiumValue'"), R.id.txt_potassium_value, "field 'mPotassiumValue'", TextView.class);
    target.mPotassiumPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_potassium_percent, source, "field 'mPotassiumPercent'"), R.id.txt_potassium_percent, "field 'mPotassiumPercent'", TextView.class);
    target.mSodiumValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_sodium_value, source, "field 'mSodiumValue'"), R.id.txt_sodium_value, "field 'mSodiumValue'", TextView.class);
    target.mSodiumPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_sodium_percent, source, "field 'mSodiumPercent'"), R.id.txt_sodium_percent, "field 'mSodiumPercent'", TextView.class);
    target.mFiberValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_fiber_value, source, "field 'mFiberValue'"), R.id.txt_fiber_value, "field 'mFiberValue'", TextView.class);
    target.mFiberPercent = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_fiber_percent, source, "field 'mFiberPercent'"), R.id.txt_fiber_percent, "field 'mFiberPercent'", TextView.class);
    target.mSugarValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_sugar_value, source, "field 'mSugarValue'"), R.id.txt_sugar_value, "field 'mSugarValue'", TextView.class);
    target.mServingSize = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_serving_size, source, "field 'mServingSize'"), R.id.txt_serving_size, "field 'mServingSize'", TextView.class);
    // One lookup serves both the mFavorite field and the click listener, so the stored ImageView
    // is the same object that triggers changeFavorite. The description string names both uses.
    view = ButterKnifeHelper.findRequiredView(R.id.img_favorite, source, "field 'mFavorite' and method 'changeFavorite'");
    target.mFavorite = ButterKnifeHelper.castView(view, R.id.img_favorite, "field 'mFavorite'", ImageView.class);
    favoriteView = view;
    // The listener holds the activity, so the activity stays reachable from this view while the
    // listener is attached.
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnFavoriteClickListener(target));
    target.mPowerFat = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_power_fat, source, "field 'mPowerFat'"), R.id.txt_power_fat, "field 'mPowerFat'", TextView.class);
    target.mServingBar = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.seekBar, source, "field 'mServingBar'"), R.id.seekBar, "field 'mServingBar'", SeekBar.class);
    target.mServingValue = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_serving_value, source, "field 'mServingValue'"), R.id.txt_serving_value, "field 'mServingValue'", TextView.class);
    target.mCalorieScale = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_calories_scale, source, "field 'mCalorieScale'"), R.id.txt_calories_scale, "field 'mCalorieScale'", TextView.class);
    // Delete follows the same pattern as favorite, so the activity's mDelete is the very view that
    // triggers deleteFood.
    view = ButterKnifeHelper.findRequiredView(R.id.txt_delete, source, "field 'mDelete' and method 'deleteFood'");
    target.mDelete = ButterKnifeHelper.castView(view, R.id.txt_delete, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnDeleteClickListener(target));
    // Cancel and save are click targets only. No target field refers to them; just cancelView and
    // saveView here do.
    view = ButterKnifeHelper.findRequiredView(R.id.txt_cancel, source, "method 'cancelFood'");
    cancelView = view;
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnCancelClickListener(target));
    view = ButterKnifeHelper.findRequiredView(R.id.txt_save, source, "method 'saveFood'");
    saveView = view;
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnSaveClickListener(target));
  }
}
