package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;

import binding.ButterKnifeHelper;

/**
 * Binds the report screen's charts, weight and workout summary labels, and ad views onto the
 * activity's fields. Each lookup is a required one, and the string passed with it names the field
 * it fills.
 */
public class ReportActivity_ViewBinding implements Unbinder {
    public ReportActivity_ViewBinding(ReportActivity target, View source) {
        // Each field repeats a lookup followed by a cast. The id appears twice, so both uses must
        // change together. The class given to the cast must fit the field on ReportActivity, for
        // example LineChart for mChart.
        target.mChart = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.line_chart, source, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
        target.mCaloriesChart = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.chartCalories, source, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
        target.mChartYUnit = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_chart_y, source, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
        target.mHighestWeight = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_highest_weight, source, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
        target.mLowestWeight = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_lowest_weight, source, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
        target.mGoodWeight = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_good_weight, source, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
        target.mRecentWeight = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_recent_weight, source, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
        target.mMinutes = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_minute, source, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
        target.mWorkouts = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_workout_n, source, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.txt_calories, source, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        // Only this binding fills the native ad container and its shimmer placeholder. The
        // fragment binding has neither.
        target.layoutAdNative = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.layoutAdNative, source, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        target.shimmerFrameLayout = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.shimmer_container_native, source, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        target.mAdBanner = ButterKnifeHelper.castView(ButterKnifeHelper.findRequiredView(R.id.adView, source, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
    }

    @Override
    public void unbind() {
    }
}
