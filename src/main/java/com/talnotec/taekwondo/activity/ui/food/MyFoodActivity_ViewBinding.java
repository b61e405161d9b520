package com.talnotec.taekwondo.activity.ui.food;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

/**
 * Uses the same ids and wiring as the favorites fragment binding, so MyFoodActivity's layout needs
 * rc_meal_fav, rc_my_food and txt_add_food too.
 */
public class MyFoodActivity_ViewBinding implements Unbinder {
  public View addFoodView;

  public MyFoodActivity_ViewBinding(MyFoodActivity target, View source) {
    target.mMealFavList = Utils.castView(Utils.findRequiredView(source, R.id.rc_meal_fav, "field 'mMealFavList'"), R.id.rc_meal_fav, "field 'mMealFavList'", RecyclerView.class);
    target.mMyFoodList = Utils.castView(Utils.findRequiredView(source, R.id.rc_my_food, "field 'mMyFoodList'"), R.id.rc_my_food, "field 'mMyFoodList'", RecyclerView.class);
    addFoodView = Utils.findRequiredView(source, R.id.txt_add_food, "method 'addFood'");
    addFoodView.setOnClickListener(new MyFoodAddFoodListener(target));
  }

  @Override
  public void unbind() {
  }
}
