/*
 * Finds the onboarding page's title, intro and image views in the inflated layout, casts each one
 * to its type and stores it on the fragment. ButterKnife.bind in the fragment finds this class by
 * its name. A missing id or a wrong view type throws with the field's description.
 */
package com.talnotec.taekwondo.activity.ui.onboarding.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class OnboardFragment_ViewBinding implements Unbinder {
  public OnboardFragment_ViewBinding(OnboardFragment target, View source) {
    target.tvOnBoardTitle = Utils.castView(Utils.findRequiredView(source, R.id.tvOnboardTitle, "field 'tvOnBoardTitle'"), R.id.tvOnboardTitle, "field 'tvOnBoardTitle'", TextView.class);
    target.tvOnBoardIntro = Utils.castView(Utils.findRequiredView(source, R.id.tvOnboardIntro, "field 'tvOnBoardIntro'"), R.id.tvOnboardIntro, "field 'tvOnBoardIntro'", TextView.class);
    target.imgOnboardIntro = Utils.castView(Utils.findRequiredView(source, R.id.imgOnboardIntro, "field 'imgOnboardIntro'"), R.id.imgOnboardIntro, "field 'imgOnboardIntro'", ImageView.class);
  }

  @Override
  public void unbind() {
  }
}
