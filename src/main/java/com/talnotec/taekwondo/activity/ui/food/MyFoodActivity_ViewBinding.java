package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import bindings.ButterKnifeHelper;

/**
 * Uses the same ids and wiring as the favorites fragment binding, so MyFoodActivity's layout needs
 * rc_meal_fav, rc_my_food and txt_add_food too.
 */
public class MyFoodActivity_ViewBinding implements Unbinder {
  public View addFoodView;

  public MyFoodActivity_ViewBinding(MyFoodActivity target, View source) {
    target.mMealFavList = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.rc_meal_fav, source, "field 'mMealFavList'"), R.Id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
    target.mMyFoodList = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.rc_my_food, source, "field 'mMyFoodList'"), R.Id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
    addFoodView = ButterKnifeHelper.findRequiredView(R.Id.txt_add_food, source, "method 'addFood'");
    addFoodView.setOnClickListener(new MyFoodAddFoodListener(target));
  }
}
