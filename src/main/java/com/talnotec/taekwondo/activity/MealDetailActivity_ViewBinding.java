/*
 * Binds MealDetailActivity's meal list and its two radio buttons from the given root view, and
 * sends clicks on the done button through a DoneClickListener. unbind removes that listener.
 */
package com.talnotec.taekwondo.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class MealDetailActivity_ViewBinding implements Unbinder {
  public View doneButton;

  public MealDetailActivity_ViewBinding(final MealDetailActivity target, View source) {
    target.mMealsRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_meals, "field 'mMealsRc'"), R.id.rc_meals, "field 'mMealsRc'", RecyclerView.class);
    target.mStandard = Utils.castView(Utils.findRequiredView(source, R.id.rb_standard, "field 'mStandard'"), R.id.rb_standard, "field 'mStandard'", RadioButton.class);
    target.mVegetarian = Utils.castView(Utils.findRequiredView(source, R.id.rb_vegetarian, "field 'mVegetarian'"), R.id.rb_vegetarian, "field 'mVegetarian'", RadioButton.class);
    // The quoted text names the method this button triggers and appears only in the error raised
    // when the id is missing.
    View view = Utils.findRequiredView(source, R.id.fb_meal_done, "method 'showDialogDone'");
    doneButton = view;
    view.setOnClickListener(new DoneClickListener(target));
  }

  @Override
  public void unbind() {
    // Only the listener and the held reference are cleared.
    doneButton.setOnClickListener(null);
    doneButton = null;
  }
}
