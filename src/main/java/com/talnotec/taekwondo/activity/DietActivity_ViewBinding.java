package com.talnotec.taekwondo.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import binder.ButterKnifeHelper;

/**
 * Binds DietActivity's views and its shopping list click handler; unbind() detaches only that
 * handler, not the bound fields.
 */
public class DietActivity_ViewBinding implements Unbinder {
  public View shoppingListButton;

  public DietActivity_ViewBinding(final DietActivity target, View source) {
    // Each description string names the target member or method that a view is bound to.
    target.mMealRc = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rc_diet, source, "field 'mMealRc'"), R.id.rc_diet, "field 'mMealRc'", RecyclerView.class);
    target.mBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.img_banner, source, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
    target.mProgressDiet = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.plan_progressBar, source, "field 'mProgressDiet'"), R.id.plan_progressBar, "field 'mProgressDiet'", ProgressBar.class);
    target.mProgressTxt = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_plan_progress, source, "field 'mProgressTxt'"), R.id.txt_plan_progress, "field 'mProgressTxt'", TextView.class);
    target.mAdBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.adView, source, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    View view = ButterKnifeHelper.findRequiredView(R.id.btn_shopping_list, source, "method 'onClick'");
    // Kept so that unbind() can later remove the listener from this exact view.
    shoppingListButton = view;
    view.setOnClickListener(new ShoppingListClickListener(target));
  }

  @Override
  public void unbind() {
    // Removing the listener drops the view's reference to the activity. Call this only once: a
    // second call finds the field null and throws.
    shoppingListButton.setOnClickListener(null);
    shoppingListButton = null;
  }
}
