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
    target.calendarView = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.calendarView, source, "field 'calendarView'"), R.Id.calendarView, "field 'calendarView'", MaterialCalendarView.class);
    target.mHistoryRc = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.rc_history, source, "field 'mHistoryRc'"), R.Id.rc_history, "field 'mHistoryRc'", RecyclerView.class);
    target.mProgressHistory = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.progressBarHistory, source, "field 'mProgressHistory'"), R.Id.progressBarHistory, "field 'mProgressHistory'", ProgressBar.class);
    target.mNoWorkoutText = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.txt_no_workout, source, "field 'mNoWorkoutText'"), R.Id.txt_no_workout, "field 'mNoWorkoutText'", TextView.class);
    target.mAdBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.Id.adView, source, "field 'mAdBanner'"), R.Id.adView, "field 'mAdBanner'", AdView.class);
  }
}
