package com.talnotec.taekwondo.activity.ui.firstsetup;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomViewPager;

import binding.ButterKnifeHelper;
import binding.DebouncingClickListener;

/**
 * Binds the setup screen's views into UserFirstSetupActivity and routes the next button to goNext.
 * Each id must exist in the inflated layout with the type given.
 */
public class UserFirstSetupActivity_ViewBinding implements Unbinder {
  public View viewBtnNext;

  public UserFirstSetupActivity_ViewBinding(UserFirstSetupActivity target, View source) {
    target.vpUserSetup = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.vpUserSetup, source, "field 'vpUserSetup'"), R.id.vpUserSetup, "field 'vpUserSetup'", CustomViewPager.class);
    target.pageIndicator = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.pageIndicator, source, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.layoutAdNative = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.layoutAdNative, source, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    // Field and id names differ here: shimmerFrameLayout comes from shimmer_container_native and
    // mBanner from adView.
    target.shimmerFrameLayout = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.shimmer_container_native, source, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.adView, source, "field 'mBanner'"), R.id.adView, "field 'mBanner'", AdView.class);
    target.tvStepUserSetup = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.tvStepUserSetup, source, "field 'tvStepUserSetup'"), R.id.tvStepUserSetup, "field 'tvStepUserSetup'", TextView.class);
    View view;
    view = ButterKnifeHelper.findRequiredView(R.id.btnNext, source, "method 'goNext'");
    // The activity has no field for the button, so this binding keeps the view itself.
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public final void doClick(View p0) {
        target.goNext();
      }
    });
  }
}
