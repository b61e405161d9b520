/*
 * Binds a ReminderFragment's RecyclerView, sends taps on the add button to addReminder() through a
 * debouncing listener, and fills its short and full weekday name arrays from resources; the
 * constructor does all of it and needs the inflated layout as source.
 */
package com.talnotec.taekwondo.fragment;

import android.content.res.Resources;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class ReminderFragment_ViewBinding implements Unbinder {
  public View addReminderButton;

  public ReminderFragment_ViewBinding(final ReminderFragment target, View source) {
    target.mReminderRc = Utils.castView(
        Utils.findRequiredView(source, R.id.rc_reminder, "field 'mReminderRc'"), R.id.rc_reminder,
        "field 'mReminderRc'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.fb_add_reminder, "method 'addReminder'");
    addReminderButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.addReminder();
      }
    });
    // The arrays are read through the source view's context, so they follow that context's current
    // configuration.
    Resources resources = source.getContext().getResources();
    target.weekSimple = resources.getStringArray(R.array.week_simple);
    target.weekList = resources.getStringArray(R.array.week);
  }

  @Override
  public void unbind() {
  }
}
