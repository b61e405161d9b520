package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import bindings.ButterKnifeHelper;

/**
 * Binds this layout into MealFavoriteFragment. All three ids are required: rc_meal_fav, rc_my_food
 * and txt_add_food must all be present.
 */
public class MealFavoriteFragment_ViewBinding implements Unbinder {
  public View addFoodView;

  public MealFavoriteFragment_ViewBinding(MealFavoriteFragment target, View source) {
    target.mMealFavList = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.rc_meal_fav, source, "field 'mMealFavList'"), R.Id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
    target.mMyFoodList = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.rc_my_food, source, "field 'mMyFoodList'"), R.Id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
    addFoodView = ButterKnifeHelper.findRequiredView(R.Id.txt_add_food, source, "method 'addFood'");
    // Clicks on txt_add_food reach target.addFood through the listener class.
    addFoodView.setOnClickListener(new MealFavoriteAddFoodListener(target));
  }
}
