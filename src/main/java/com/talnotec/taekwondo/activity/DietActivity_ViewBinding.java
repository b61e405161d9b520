/*
 * Connects DietActivity's fields to views in its inflated layout and wires up the shopping list
 * button. The constructor looks up each view by id, casts it into the target's field and attaches
 * a ShoppingListClickListener. unbind later detaches that listener.
 */
package com.talnotec.taekwondo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DietActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the button and detach its listener.
   */
  public View shoppingListButton;

  public DietActivity_ViewBinding(final DietActivity target, View source) {
    // findRequiredView throws an exception naming the quoted field when the id is absent, and
    // castView throws when the view is not a RecyclerView.
    target.mMealRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_diet, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mProgressDiet = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
    target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);
    target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view = Utils.findRequiredView(source, R.id.btn_shopping_list, "method 'onClick'");
    shoppingListButton = view;
    view.setOnClickListener(new ShoppingListClickListener(target));
  }

  @Override
  public void unbind() {
    shoppingListButton.setOnClickListener(null);
    shoppingListButton = null;
  }
}
