package com.talnotec.taekwondo.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.taekwondo.R;

import binding.ButterKnifeHelper;

/**
 * Binds the language screen: three views are set on the target's fields, and the done view gets a
 * tap handler that leads to finishLanguage.
 */
public class LanguageFirstOpenActivity_ViewBinding implements Unbinder {
  public View imgDoneView;

  public LanguageFirstOpenActivity_ViewBinding(LanguageFirstOpenActivity target, View source) {
    target.rcLanguage = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rcLanguage, source, "field 'rcLanguage'"), R.id.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
    target.layoutAdNative = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.layoutAdNative, source, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.shimmer_container_native, source, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    View view;
    // The done view is not stored on the target; imgDoneView here is the only reference to it
    // outside the layout.
    view = ButterKnifeHelper.findRequiredView(R.id.imgDone, source, "method 'finishLanguage'");
    imgDoneView = view;
    view.setOnClickListener(new FinishLanguageClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
