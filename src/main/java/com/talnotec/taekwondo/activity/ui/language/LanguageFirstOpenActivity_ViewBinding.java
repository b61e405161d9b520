/*
 * Binds the language screen's list, ad container and shimmer placeholder into the activity's
 * fields, then wires the done view to finishLanguage through a debounced listener. Each lookup
 * must find its view and match its type, or the constructor throws before any later binding runs.
 */
package com.talnotec.taekwondo.activity.ui.language;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class LanguageFirstOpenActivity_ViewBinding implements Unbinder {
  public View imgDoneView;

  public LanguageFirstOpenActivity_ViewBinding(LanguageFirstOpenActivity target, View source) {
    target.rcLanguage = Utils.castView(Utils.findRequiredView(source, R.id.rcLanguage, "field 'rcLanguage'"), R.id.rcLanguage, "field 'rcLanguage'", RecyclerView.class);
    target.layoutAdNative = Utils.castView(Utils.findRequiredView(source, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
    target.shimmerFrameLayout = Utils.castView(Utils.findRequiredView(source, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
    View view;
    // The done view only gets a listener and is not stored on the activity, so no cast or type
    // check is done for it.
    view = Utils.findRequiredView(source, R.id.imgDone, "method 'finishLanguage'");
    imgDoneView = view;
    view.setOnClickListener(new FinishLanguageClickListener(target));
  }

  @Override
  public void unbind() {
  }
}
