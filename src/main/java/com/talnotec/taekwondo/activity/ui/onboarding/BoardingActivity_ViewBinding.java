/*
 * Binds the onboarding screen's pager, tab indicator, ad container and shimmer placeholder into
 * the activity. It then binds the next and skip text views both as fields and as click targets.
 * Each view is looked up once, cast to its declared type and stored on the target. The two text
 * views also get a debounced listener that forwards to nextIntro or skip. Any absent or mistyped
 * view makes the constructor throw at that step.
 */
package com.talnotec.taekwondo.activity.ui.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomViewPager;

import butterknife.internal.Utils;

public class BoardingActivity_ViewBinding implements Unbinder {
  public View tvNextView;
  public View tvSkipView;

  public BoardingActivity_ViewBinding(BoardingActivity target, View source) {
    target.vpOnboard = Utils.castView(Utils.findRequiredView(source, R.id.vpOnboard, "field 'vpOnboard'"), R.id.vpOnboard, "field 'vpOnboard'", CustomViewPager.class);
    target.pageIndicator = Utils.castView(Utils.findRequiredView(source, R.id.pageIndicator, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    View view;
    // The one looked-up view is reused for both the field cast and the listener, so the
    // description names both uses and appears in the error if the lookup fails.
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'nextIntro'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new NextIntroClickListener(target));
    view = Utils.findRequiredView(source, R.id.tvSkip, "field 'tvSkip' and method 'skip'");
    target.tvSkip = Utils.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new SkipClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
