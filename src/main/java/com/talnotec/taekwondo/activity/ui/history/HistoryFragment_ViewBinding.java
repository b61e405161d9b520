package com.talnotec.taekwondo.activity.ui.history;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import bindings.ButterKnifeHelper;

/**
 * Binds the same four views as the activity binding plus the banner at adView. The banner is
 * required here, so the fragment's layout must contain an AdView with that id even though the
 * activity's layout need not.
 */
public class HistoryFragment_ViewBinding implements Unbinder {
  public HistoryFragment_ViewBinding(HistoryFragment target, View source) {
    target.calendarView = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.calendarView, source, "field 'calendarView'"), R.id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.rc_history, source, "field 'mHistoryRc'"), R.id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mProgressHistory = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.progressBarHistory, source, "field 'mProgressHistory'"), R.id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
    target.mNoWorkoutText = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_no_workout, source, "field 'mNoWorkoutText'"), R.id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
    target.mAdBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.adView, source, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
  }

  @Override
  public void unbind() {
  }
}
