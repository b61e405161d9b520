/*
 * Wires a FoodActivity to its inflated layout. The constructor finds the charts, the recipe and
 * nutrition lists, the text views and a progress bar by id, casts each to its expected class and
 * stores it on the target. It then attaches the learn-more click listener and loads the recipe
 * names from resources. Utils throws IllegalStateException on a missing id or a wrong widget
 * class, which stops the constructor and leaves later fields unset.
 */
package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.StackedView;

import butterknife.internal.Utils;

public class FoodActivity_ViewBinding implements Unbinder {
  /**
   * Holds the view that received the learn-more listener; it is set once in the constructor.
   */
  public View learnMoreView;

  public FoodActivity_ViewBinding(final FoodActivity target, View source) {
    View view;
    // StackedView is the app's own chart class, so for the cast to pass, the layout must declare
    // that class or a subclass under this id.
    target.mChartActual = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_actual, "field 'mChartActual'"), R.id.bar_chart_actual, "field 'mChartActual'", StackedView.class);
    // Looked up only to make sure the view is present; the result is not kept.
    Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_recommend, "field 'mChartRecommend'"), R.id.bar_chart_recommend, "field 'mChartRecommend'", StackedView.class);
    target.mRecipeList = Utils.castView(Utils.findRequiredView(source, R.id.rc_recipes, "field 'mRecipeList'"), R.id.rc_recipes, "field 'mRecipeList'", RecyclerView.class);
    target.mNutritionList = Utils.castView(Utils.findRequiredView(source, R.id.rc_nutrition, "field 'mNutritionList'"), R.id.rc_nutrition, "field 'mNutritionList'", RecyclerView.class);
    target.mBarChartRecipe = Utils.castView(Utils.findRequiredView(source, R.id.bar_chart_food, "field 'mBarChartRecipe'"), R.id.bar_chart_food, "field 'mBarChartRecipe'", BarChart.class);
    target.mDayTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_day, "field 'mDayTime'"), R.id.txt_day, "field 'mDayTime'", TextView.class);
    target.mCarbohydrateValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_carb, "field 'mCarbohydrateValue'"), R.id.txt_carb, "field 'mCarbohydrateValue'", TextView.class);
    target.mProteinValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_protein, "field 'mProteinValue'"), R.id.txt_protein, "field 'mProteinValue'", TextView.class);
    target.mFatValue = Utils.castView(Utils.findRequiredView(source, R.id.txt_fat, "field 'mFatValue'"), R.id.txt_fat, "field 'mFatValue'", TextView.class);
    target.mFoodProgress = Utils.castView(Utils.findRequiredView(source, R.id.progress_food_horizontal, "field 'mFoodProgress'"), R.id.progress_food_horizontal, "field 'mFoodProgress'", ProgressBar.class);
    target.mFoodTextProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_food_progress, "field 'mFoodTextProgress'"), R.id.txt_food_progress, "field 'mFoodTextProgress'", TextView.class);
    // The description names only the method because this view is bound for its click and is not
    // stored on the target.
    view = Utils.findRequiredView(source, R.id.txt_learn_more, "method 'onClick'");
    learnMoreView = view;
    view.setOnClickListener(new FoodActivity_ViewBinding$OnLearnMoreClickListener(target));
    // Loaded last, after every view is bound, through the source view's context to reach the app
    // resources; the target receives the whole array.
    target.recipes = source.getContext().getResources().getStringArray(R.array.arr_recipe);
  }

  @Override
  public void unbind() {
  }
}
