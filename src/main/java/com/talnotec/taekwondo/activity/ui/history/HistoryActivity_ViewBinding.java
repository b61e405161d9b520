package com.talnotec.taekwondo.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import bindings.ButterKnifeHelper;

/**
 * Binds the calendar, history list, progress bar and no-workout text. HistoryFragment_ViewBinding
 * uses the same four ids, so renaming one in a layout means updating both bindings.
 */
public class HistoryActivity_ViewBinding implements Unbinder {
  public HistoryActivity_ViewBinding(HistoryActivity target, View source) {
    target.calendarView = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.calendarView, source, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rc_history, source, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mProgressHistory = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.progressBarHistory, source, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
    target.mNoWorkoutText = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_no_workout, source, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
