package com.talnotec.taekwondo.activity.ui.onboarding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.tabs.TabLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.CustomViewPager;

import binding.ButterKnifeHelper;

/**
 * Binds the onboarding screen: pager, indicator, ad slot and shimmer as fields, and the next and
 * skip texts as both fields and tap targets.
 */
public class BoardingActivity_ViewBinding implements Unbinder {
  public View tvNextView;
  public View tvSkipView;

  public BoardingActivity_ViewBinding(BoardingActivity target, View source) {
    target.vpOnboard = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.vpOnboard, source, "field 'vpOnboard'"), R.id.vpOnboard, "field 'vpOnboard'", CustomViewPager.class);
    target.pageIndicator = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.pageIndicator, source, "field 'pageIndicator'"), R.id.pageIndicator, "field 'pageIndicator'", TabLayout.class);
    target.layoutAdNative = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.layoutAdNative, source, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.shimmer_container_native, source, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    View view;
    // One lookup serves both the tvNext field and the nextIntro handler; the same view is cast to
    // TextView for the field and kept uncast in tvNextView.
    view = ButterKnifeHelper.findRequiredView(R.id.tvNext, source, "field 'tvNext' and method 'nextIntro'");
    target.tvNext = ButterKnifeHelper.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new NextIntroClickListener(target));
    // Same pattern as tvNext: the skip text is stored on the target and also wired to skip.
    view = ButterKnifeHelper.findRequiredView(R.id.tvSkip, source, "field 'tvSkip' and method 'skip'");
    target.tvSkip = ButterKnifeHelper.castView(view, R.id.tvSkip, "field 'tvSkip'", TextView.class);
    tvSkipView = view;
    view.setOnClickListener(new SkipClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
