/*
 * Fills the report screen from three LiveData queries tied to the view's lifecycle. The weight
 * summary goes to showWeights, the full history goes to showTotals, and the last 120 days of
 * history go to the calories bar chart. refresh, inherited from BMIFragment and overridden here,
 * redraws the units, the good weight and the weights from the last summary value, so a unit change
 * needs no new query. Both charts and the marker are set up before any observer is attached.
 */
package com.talnotec.taekwondo.activity.ui.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import ads.AdManager;

import app.ui.callbacks.ClickHandler;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.fragment.BMIFragment;
import com.talnotec.taekwondo.model.HistoryItem;
import com.talnotec.taekwondo.model.UserObject;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import report.DayFormatter;
import report.AxisFormatter;
import report.ReportMarker;
import report.ReportObserver;
import report.ReportViewModel;

/**
 * The report of the main screen: workouts, minutes and calories of the history, the weight chart
 * with the highest, lowest and recent weight and the good weight, the BMI panel, and the calories
 * of the last 120 days. Taps on the units and values go to ClickHandler kind 7.
 */
public class ReportFragment extends BMIFragment {
    public LineChart mChart;
    public BarChart mCaloriesChart;
    public TextView mChartYUnit;
    public TextView mHighestWeight;
    public TextView mLowestWeight;
    public TextView mGoodWeight;
    public TextView mRecentWeight;
    public TextView mMinutes;
    public TextView mWorkouts;
    public TextView mCalories;
    public AdView mAdBanner;

    public ReportViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_report, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The view model is scoped to this fragment, so the queries survive a configuration change
        // but not leaving the fragment.
        viewModel = new ViewModelProvider(this).get(ReportViewModel.class);

        mChart.getDescription().setEnabled(false);
        mChart.getAxisRight().setEnabled(false);
        mChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        // A granularity of 1 keeps the x labels at whole steps, so the formatter never labels
        // fractional positions.
        mChart.getXAxis().setGranularity(1f);
        mChart.getXAxis().setValueFormatter(new AxisFormatter());
        mCaloriesChart.getDescription().setEnabled(false);
        mCaloriesChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mCaloriesChart.getXAxis().setGranularity(1f);
        // The calorie bars always start from zero rather than from the smallest value.
        mCaloriesChart.getAxisLeft().setAxisMinimum(0f);
        mCaloriesChart.getAxisRight().setEnabled(false);
        DayFormatter dayFormatter = new DayFormatter(1);
        mCaloriesChart.getXAxis().setValueFormatter(dayFormatter);
        // The marker shares the axis's day formatter, so a tapped bar's popup shows the same day
        // as its axis label.
        ReportMarker marker = new ReportMarker(requireContext(), dayFormatter);
        marker.setChartView(mCaloriesChart);
        mCaloriesChart.setMarker(marker);

        viewModel.summary.liveData.observe(getViewLifecycleOwner(), this::showWeights);
        viewModel.database.historyDao.getAllHistoryItem().observe(getViewLifecycleOwner(), this::showTotals);
        // the calories of the 120 days up to today (days counted as the history's dateId)
        long today = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis());
        viewModel.database.historyDao.findHistoryFromTo(today - 120, today)
                .observe(getViewLifecycleOwner(), history -> ReportObserver.showCalories(mCaloriesChart, history));

        // The banner loads only when all three checks pass; otherwise it is set to GONE so it
        // takes no space.
        if (prefs.shouldShowAds() && prefs.isSplashShown() && AdManager.getInstance().isEnabled("banner_report")) {
            mAdBanner.loadAd(new AdRequest.Builder().build());
        } else {
            mAdBanner.setVisibility(View.GONE);
        }
        // The base class's onViewCreated runs only after viewModel, the charts and the observers
        // are ready.
        super.onViewCreated(view, savedInstanceState);
    }

    public void onWeightChange(View view) {
        new ClickHandler(this, 7).onClick(view);
    }

    /** Shows the BMI panel, the good weight and the weights in the chosen units. */
    @Override
    public void refresh() {
        super.refresh();
        mChartYUnit.setText(prefs.getWeightUnit());
        // the weight that gives a BMI of 22.9 at the stored height
        float metres = prefs.getHeight() / 100f;
        // For example, 175 cm gives 1.75 m, and 1.75 × 1.75 × 22.9 ≈ 70.1 kg, or about 154.6 lb
        // after the conversion.
        float goodWeight = metres * metres * 22.9f;
        if (!prefs.isKg()) {
            goodWeight *= 2.20462f;
        }
        mGoodWeight.setText(String.format(Locale.getDefault(), "%.1f %s", goodWeight, prefs.getWeightUnit()));
        // The value is null until the summary has emitted once, and then only the good weight and
        // the units are updated.
        List<UserObject> weights = viewModel.summary.liveData.getValue();
        if (weights != null) {
            showWeights(weights);
        }
    }

    /** The weight chart and the highest, lowest and most recent weight. */
    private void showWeights(List<UserObject> weights) {
        boolean kg = prefs.isKg();
        ReportObserver.showWeights(mChart, weights, kg);
        // An empty list leaves nothing to compare, so the three fields show "-".
        if (weights.isEmpty()) {
            mHighestWeight.setText("-");
            mLowestWeight.setText("-");
            mRecentWeight.setText("-");
            return;
        }
        // Strict > and < keep the first of equal weights in list order. The >= on dates makes the
        // last of equal dates the recent one.
        UserObject highest = weights.get(0);
        UserObject lowest = weights.get(0);
        UserObject recent = weights.get(0);
        for (UserObject user : weights) {
            if (user.getWeight() > highest.getWeight()) {
                highest = user;
            }
            if (user.getWeight() < lowest.getWeight()) {
                lowest = user;
            }
            if (user.getDate() >= recent.getDate()) {
                recent = user;
            }
        }
        mHighestWeight.setText(weightText(highest, kg));
        mLowestWeight.setText(weightText(lowest, kg));
        mRecentWeight.setText(weightText(recent, kg));
    }

    private String weightText(UserObject user, boolean kg) {
        // In pounds the stored getLbs value is shown, not a conversion of getWeight.
        return String.format(Locale.getDefault(), "%.1f %s", kg ? user.getWeight() : user.getLbs(), prefs.getWeightUnit());
    }

    private void showTotals(List<HistoryItem> history) {
        // Each history item counts as one workout.
        mWorkouts.setText(String.valueOf(history.size()));
        mMinutes.setText(String.valueOf(ReportObserver.minutes(history)));
        mCalories.setText(String.valueOf(ReportObserver.calories(history)));
    }
}
