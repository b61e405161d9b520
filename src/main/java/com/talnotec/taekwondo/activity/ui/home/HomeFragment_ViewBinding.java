package com.talnotec.taekwondo.activity.ui.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import bindings.ButterKnifeHelper;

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
    target.mPlanRc = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.rc_plan, source, "field 'mPlanRc'"), R.Id.rc_plan, "field 'mPlanRc'", RecyclerView.class);
    target.mFoodTextProgress = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.txt_progress_food, source, "field 'mFoodTextProgress'"), R.Id.txt_progress_food, "field 'mFoodTextProgress'", TextView.class);
    customWorkoutView = ButterKnifeHelper.findRequiredView(R.Id.btn_custom_workout, source, "method 'onClick'");
    customWorkoutView.setOnClickListener(new HomeCustomWorkoutListener(target));
    foodView = ButterKnifeHelper.findRequiredView(R.Id.ln_food, source, "method 'onClick'");
    foodView.setOnClickListener(new HomeFoodListener(target));
    weekView = ButterKnifeHelper.findRequiredView(R.Id.ln_week, source, "method 'onClick'");
    weekView.setOnClickListener(new HomeWeekListener(target));
    exploreView = ButterKnifeHelper.findRequiredView(R.Id.btn_explore, source, "method 'onClick'");
    exploreView.setOnClickListener(new HomeExploreListener(target));
  }
}
