package com.talnotec.taekwondo.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import binder.ButterKnifeHelper;

/**
 * Binds MealDetailActivity's views and its done button. unbind() clears only the button's
 * listener.
 */
public class MealDetailActivity_ViewBinding implements Unbinder {
  public View doneButton;

  public MealDetailActivity_ViewBinding(final MealDetailActivity target, View source) {
    target.mMealsRc = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rc_meals, source, "field 'mMealsRc'"), R.id.rc_meals, "field 'mMealsRc'", RecyclerView.class);
    target.mStandard = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rb_standard, source, "field 'mStandard'"), R.id.rb_standard, "field 'mStandard'", RadioButton.class);
    target.mVegetarian = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rb_vegetarian, source, "field 'mVegetarian'"), R.id.rb_vegetarian, "field 'mVegetarian'", RadioButton.class);
    // This view is only given a click handler; no field on the activity receives it.
    View view = ButterKnifeHelper.findRequiredView(R.id.fb_meal_done, source, "method 'showDialogDone'");
    doneButton = view;
    view.setOnClickListener(new DoneClickListener(target));
  }

  @Override
  public void unbind() {
    // Removing the listener drops the view's reference to the activity. A second unbind() call
    // would throw on the null field.
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
