/*
 * Wires the first-setup activity's views into its fields and routes the Next button to the
 * activity's goNext method. The constructor looks up each required view inside the source view,
 * checks its type, and assigns it to the matching field on the target. It then keeps the Next
 * button in viewBtnNext and attaches a debouncing click listener. If a view is missing or has the
 * wrong type, the constructor throws an exception whose message names the field or method.
 */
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

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class UserFirstSetupActivity_ViewBinding implements Unbinder {
  /**
   * Set once by the constructor to the Next button; nothing else in this class reads it.
   */
  public View viewBtnNext;

  public UserFirstSetupActivity_ViewBinding(UserFirstSetupActivity target, View source) {
    target.vpUserSetup = Utils.castView(Utils.findRequiredView(source, R.id.vpUserSetup, "field 'vpUserSetup'"), R.id.vpUserSetup, "field 'vpUserSetup'", CustomViewPager.class);
    target.pageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mBanner'"), R.id.adView, "field 'mBanner'", AdView.class);
    target.tvStepUserSetup = Utils.castView(Utils.findRequiredView(source, R.id.tvStepUserSetup, "field 'tvStepUserSetup'"), R.id.tvStepUserSetup, "field 'tvStepUserSetup'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnNext, "method 'goNext'");
    viewBtnNext = view;
    // The debouncing listener drops a second tap that arrives before its posted re-enable step has
    // run, so a quick double tap calls goNext only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.goNext();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
