package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

/**
 * Binds this layout into MealFavoriteFragment. All three ids are required: rc_meal_fav, rc_my_food
 * and txt_add_food must all be present.
 */
public class MealFavoriteFragment_ViewBinding implements Unbinder {
  public View addFoodView;

  public MealFavoriteFragment_ViewBinding(MealFavoriteFragment target, View source) {
    target.mMealFavList = Utils.castView(Utils.findRequiredView(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
    target.mMyFoodList = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
    addFoodView = Utils.findRequiredView(source, R.id.txt_add_food, "method 'addFood'");
    // Clicks on txt_add_food reach target.addFood through the listener class.
    addFoodView.setOnClickListener(new MealFavoriteAddFoodListener(target));
  }
}
