package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import binding.ButterKnifeHelper;
import binding.DebouncingClickListener;

public class GenderSetupFragment_ViewBinding implements Unbinder {
  public View viewLnMale;
  public View viewLnFemale;

  public GenderSetupFragment_ViewBinding(GenderSetupFragment target, View source) {
    View view;
    // Each view is both a bound field and a click target, and the description text names both.
    view = ButterKnifeHelper.findRequiredView(R.id.lnMale, source, "field 'lnMale' and method 'setGenderMale'");
    target.lnMale = view;
    viewLnMale = view;
    // Clicks reach setGenderMale through doClick of DebouncingClickListener, not through a plain
    // listener.
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public final void doClick(View p0) {
        target.setGenderMale();
      }
    });
    view = ButterKnifeHelper.findRequiredView(R.id.lnFemale, source, "field 'lnFemale' and method 'setGenderFemale'");
    target.lnFemale = view;
    viewLnFemale = view;
    view.setOnClickListener(new DebouncingClickListener() {
      @Override
      public final void doClick(View p0) {
        target.setGenderFemale();
      }
    });
  }
}
