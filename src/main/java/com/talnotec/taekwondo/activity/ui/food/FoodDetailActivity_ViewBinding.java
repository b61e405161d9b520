/*
 * Wires a FoodDetailActivity to its inflated layout. The constructor finds the unit spinner, the
 * nutrition chart, the serving seek bar and many nutrient value and percent text views by id,
 * casts each to its expected class and stores it on the target. It then attaches four click
 * listeners, for favorite, delete, cancel and save. Lookups run top to bottom, and Utils throws
 * IllegalStateException on the first missing id or wrong class, so every field after that point
 * stays null on the target. Favorite and delete are both stored as fields and given listeners,
 * while cancel and save only get listeners.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.StackedView;

import butterknife.internal.Utils;

public class FoodDetailActivity_ViewBinding implements Unbinder {
  /**
   * Views that received click listeners are held in these fields; each is assigned once in the
   * constructor, right before its listener is attached.
   */
  public View favoriteView;

  public View cancelView;

  public View deleteView;

  public View saveView;

  /**
   * Target fields are written directly, so each must be declared with a type that the matching
   * castView result can be assigned to, or this class will not compile.
   */
  public FoodDetailActivity_ViewBinding(final FoodDetailActivity target, View source) {
    View view;
    // The spinner is the first lookup, so a layout without spinner_unit fails before any other
    // field of the target is set.
    target.mSpinnerUnit = Utils.castView(Utils.findRequiredView(source, R.id.spinner_unit, "field 'mSpinnerUnit'"), R.id.spinner_unit, "field 'mSpinnerUnit'", Spinner.class);
    // This uses the id bar_chart_actual, the same id name that FoodActivity's binding uses for its
    // actual chart; both expect a StackedView.
    target.mBarChartNutrition = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_actual, "field 'mBarChartNutrition'"), R.id.bar_chart_actual, "field 'mBarChartNutrition'", StackedView.class);
    target.mFoodName = Utils.castView(Utils.findRequiredView(source, R.id.txt_food_name, "field 'mFoodName'"), R.id.txt_food_name, "field 'mFoodName'", TextView.class);
    // Most nutrients get a value view and a percent view under matching ids; total protein and
    // sugar get only a value view here.
    target.mVitaminAValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_a_value, "field 'mVitaminAValue'"), R.id.txt_vitamin_a_value, "field 'mVitaminAValue'", TextView.class);
    target.mVitaminCValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_c_value, "field 'mVitaminCValue'"), R.id.txt_vitamin_c_value, "field 'mVitaminCValue'", TextView.class);
    target.mVitaminAPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'"), R.id.txt_vitamin_a_percent, "field 'mVitaminAPercent'", TextView.class);
    target.mVitaminCPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'"), R.id.txt_vitamin_c_percent, "field 'mVitaminCPercent'", TextView.class);
    target.mCalciumValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_calcium_value, "field 'mCalciumValue'"), R.id.txt_calcium_value, "field 'mCalciumValue'", TextView.class);
    target.mCalciumPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_calcium_percent, "field 'mCalciumPercent'"), R.id.txt_calcium_percent, "field 'mCalciumPercent'", TextView.class);
    target.mTotalCarbohydrateValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_carbohydrate_value, "field 'mTotalCarbohydrateValue'"), R.id.txt_total_carbohydrate_value, "field 'mTotalCarbohydrateValue'", TextView.class);
    target.mTotalCarbohydratePercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_carbohydrate_percent, "field 'mTotalCarbohydratePercent'"), R.id.txt_total_carbohydrate_percent, "field 'mTotalCarbohydratePercent'", TextView.class);
    target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
    target.mTotalFatValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_fat_value, "field 'mTotalFatValue'"), R.id.txt_total_fat_value, "field 'mTotalFatValue'", TextView.class);
    target.mTotalFatPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_fat_percent, "field 'mTotalFatPercent'"), R.id.txt_total_fat_percent, "field 'mTotalFatPercent'", TextView.class);
    target.mTotalProteinValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_total_protein_value, "field 'mTotalProteinValue'"), R.id.txt_total_protein_value, "field 'mTotalProteinValue'", TextView.class);
    target.mCholesterolValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_cholesterol_value, "field 'mCholesterolValue'"), R.id.txt_cholesterol_value, "field 'mCholesterolValue'", TextView.class);
    target.mCholesterolPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'"), R.id.txt_cholesterol_percent, "field 'mCholesterolPercent'", TextView.class);
    target.mIronValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_iron_value, "field 'mIronValue'"), R.id.txt_iron_value, "field 'mIronValue'", TextView.class);
    target.mIronPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_iron_percent, "field 'mIronPercent'"), R.id.txt_iron_percent, "field 'mIronPercent'", TextView.class);
    // Looked up only to make sure the view is present; the result is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.txt_trans_fat_value, "field 'mTransFatValue'"), R.id.txt_trans_fat_value, "field 'mTransFatValue'", TextView.class);
    target.mTransPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_trans_fat_percent, "field 'mTransPercent'"), R.id.txt_trans_fat_percent, "field 'mTransPercent'", TextView.class);
    target.mSaturatedFatValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_saturated_fat_value, "field 'mSaturatedFatValue'"), R.id.txt_saturated_fat_value, "field 'mSaturatedFatValue'", TextView.class);
    target.mSaturatedFatPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'"), R.id.txt_saturated_fat_percent, "field 'mSaturatedFatPercent'", TextView.class);
    target.mPotassiumValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_potassium_value, "field 'mPotassiumValue'"), R.id.txt_potassium_value, "field 'mPotassiumValue'", TextView.class);
    target.mPotassiumPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_potassium_percent, "field 'mPotassiumPercent'"), R.id.txt_potassium_percent, "field 'mPotassiumPercent'", TextView.class);
    target.mSodiumValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_sodium_value, "field 'mSodiumValue'"), R.id.txt_sodium_value, "field 'mSodiumValue'", TextView.class);
    target.mSodiumPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_sodium_percent, "field 'mSodiumPercent'"), R.id.txt_sodium_percent, "field 'mSodiumPercent'", TextView.class);
    target.mFiberValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_fiber_value, "field 'mFiberValue'"), R.id.txt_fiber_value, "field 'mFiberValue'", TextView.class);
    target.mFiberPercent = Utils.castView(Utils.findRequiredView(source, R.id.txt_fiber_percent, "field 'mFiberPercent'"), R.id.txt_fiber_percent, "field 'mFiberPercent'", TextView.class);
    target.mSugarValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_sugar_value, "field 'mSugarValue'"), R.id.txt_sugar_value, "field 'mSugarValue'", TextView.class);
    target.mServingSize = Utils.castView(Utils.findRequiredView(source, R.id.txt_serving_size, "field 'mServingSize'"), R.id.txt_serving_size, "field 'mServingSize'", TextView.class);
    // One lookup serves both the field and the click binding, so the description names both, and
    // an error for this id mentions the field and the method.
    view = Utils.findRequiredView(source, R.id.img_favorite, "field 'mFavorite' and method 'changeFavorite'");
    // The cast is checked before the listener is set, so a wrong widget class stops binding before
    // any click handler is attached.
    target.mFavorite = Utils.castView(view, R.id.img_favorite, "field 'mFavorite'", ImageView.class);
    favoriteView = view;
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnFavoriteClickListener(target));
    target.mPowerFat = Utils.castView(Utils.findRequiredView(source, R.id.txt_power_fat, "field 'mPowerFat'"), R.id.txt_power_fat, "field 'mPowerFat'", TextView.class);
    // Looked up under the id seekBar, a name unrelated to the field mServingBar, so searching by
    // id will not reveal the field name.
    target.mServingBar = Utils.castView(Utils.findRequiredView(source, R.id.seekBar, "field 'mServingBar'"), R.id.seekBar, "field 'mServingBar'", SeekBar.class);
    target.mServingValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_serving_value, "field 'mServingValue'"), R.id.txt_serving_value, "field 'mServingValue'", TextView.class);
    target.mCalorieScale = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories_scale, "field 'mCalorieScale'"), R.id.txt_calories_scale, "field 'mCalorieScale'", TextView.class);
    // Like the favorite view, delete is stored on the target and wired to deleteFood through the
    // same view reference.
    view = Utils.findRequiredView(source, R.id.txt_delete, "field 'mDelete' and method 'deleteFood'");
    target.mDelete = Utils.castView(view, R.id.txt_delete, "field 'mDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnDeleteClickListener(target));
    // Cancel and save are bound only for clicks; txt_cancel and txt_save are the same id names
    // that AddFoodActivity's binding uses for its cancel and save views.
    view = Utils.findRequiredView(source, R.id.txt_cancel, "method 'cancelFood'");
    cancelView = view;
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnCancelClickListener(target));
    // Save is the last lookup, so it is wired only after every view and listener above has been
    // bound successfully.
    view = Utils.findRequiredView(source, R.id.txt_save, "method 'saveFood'");
    saveView = view;
    view.setOnClickListener(new FoodDetailActivity_ViewBinding$OnSaveClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
