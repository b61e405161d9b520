package com.talnotec.taekwondo.activity.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class HomeFragment_ViewBinding implements Unbinder {
  public View customWorkoutView;
  public View foodView;
  public View weekView;
  public View exploreView;

  /**
   * All four clickable views call the same target.onClick with the clicked view, so onClick has to
   * tell them apart by that view. Each view gets its own listener instance.
   */
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    target.mPlanRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_plan, "field 'mPlanRc'"), R.id.rc_plan, "field 'mPlanRc'", RecyclerView.class);
    target.mFoodTextProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress_food, "field 'mFoodTextProgress'"), R.id.txt_progress_food, "field 'mFoodTextProgress'", TextView.class);
    customWorkoutView = Utils.findRequiredView(source, R.id.btn_custom_workout, "method 'onClick'");
    customWorkoutView.setOnClickListener(new HomeCustomWorkoutListener(target));
    foodView = Utils.findRequiredView(source, R.id.ln_food, "method 'onClick'");
    foodView.setOnClickListener(new HomeFoodListener(target));
    weekView = Utils.findRequiredView(source, R.id.ln_week, "method 'onClick'");
    weekView.setOnClickListener(new HomeWeekListener(target));
    exploreView = Utils.findRequiredView(source, R.id.btn_explore, "method 'onClick'");
    exploreView.setOnClickListener(new HomeExploreListener(target));
  }

  @Override
  public void unbind() {
  }
}
