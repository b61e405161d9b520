/*
 * Fills the gender fragment's two option views and connects each one's click to the matching
 * setter on the fragment. Each view is looked up as required, stored both on the fragment and in a
 * field here, and then given a debouncing listener.
 */
package com.talnotec.taekwondo.activity.ui.firstsetup.content;

import android.view.View;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class GenderSetupFragment_ViewBinding implements Unbinder {
  public View viewLnMale;
  public View viewLnFemale;

  public GenderSetupFragment_ViewBinding(GenderSetupFragment target, View source) {
    View view;
    // No cast is needed because both fields are plain View; the description string names the field
    // and method in the exception if the id is absent.
    view = Utils.findRequiredView(source, R.id.lnMale, "field 'lnMale' and method 'setGenderMale'");
    target.lnMale = view;
    viewLnMale = view;
    // Clicks reach setGenderMale through doClick of DebouncingOnClickListener, not through a plain
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.setGenderMale();
      }
    });
    view = Utils.findRequiredView(source, R.id.lnFemale, "field 'lnFemale' and method 'setGenderFemale'");
    target.lnFemale = view;
    viewLnFemale = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public final void doClick(View p0) {
        target.setGenderFemale();
      }
    });
  }

  @Override
  public void unbind() {
  }
}
