/*
 * Binds the report fragment's widgets from its root view and attaches click handling. Eight views
 * get a separate debounced listener: the kg, lbs, inc, cm and ft labels, the weight and height
 * fields, and the edit label. Every one of these listeners calls the fragment's onWeightChange
 * with the clicked view. The constructor keeps the fragment and those eight views, so that unbind
 * can later null the fragment's fields and detach each listener; a binding goes from construction
 * to a single unbind.
 */
package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.BMIView;

import butterknife.internal.Utils;

public class ReportFragment_ViewBinding implements Unbinder {

    /**
     * These are the views that carry a listener, kept only so unbind can clear them; editView is
     * held here although the fragment has no field for it.
     */
    public View kgView, lbsView, incView, cmView, ftView, heightView, weightView, editView;

    /**
     * Fragment that receives the bound fields; it is set in the constructor and cleared first in
     * unbind.
     */
    private ReportFragment target;

    /**
     * The source must be the inflated fragment layout. Any missing id or mismatched class makes
     * findRequiredView or castView throw, which leaves the fragment partly bound and the later
     * listeners unattached.
     */
    public ReportFragment_ViewBinding(ReportFragment target, View source) {
        this.target = target;
        target.mChart = Utils.castView(Utils.findRequiredView(source, R.id.line_chart, "field 'mChart'"), R.id.line_chart, "field 'mChart'", LineChart.class);
        target.mCaloriesChart = Utils.castView(Utils.findRequiredView(source, R.id.chartCalories, "field 'mCaloriesChart'"), R.id.chartCalories, "field 'mCaloriesChart'", BarChart.class);
        target.mChartYUnit = Utils.castView(Utils.findRequiredView(source, R.id.txt_chart_y, "field 'mChartYUnit'"), R.id.txt_chart_y, "field 'mChartYUnit'", TextView.class);
        target.mHighestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_highest_weight, "field 'mHighestWeight'"), R.id.txt_highest_weight, "field 'mHighestWeight'", TextView.class);
        target.mLowestWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_lowest_weight, "field 'mLowestWeight'"), R.id.txt_lowest_weight, "field 'mLowestWeight'", TextView.class);
        target.mGoodWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_good_weight, "field 'mGoodWeight'"), R.id.txt_good_weight, "field 'mGoodWeight'", TextView.class);
        target.mRecentWeight = Utils.castView(Utils.findRequiredView(source, R.id.txt_recent_weight, "field 'mRecentWeight'"), R.id.txt_recent_weight, "field 'mRecentWeight'", TextView.class);
        target.mMinutes = Utils.castView(Utils.findRequiredView(source, R.id.txt_minute, "field 'mMinutes'"), R.id.txt_minute, "field 'mMinutes'", TextView.class);
        target.mWorkouts = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_n, "field 'mWorkouts'"), R.id.txt_workout_n, "field 'mWorkouts'", TextView.class);
        target.mCalories = Utils.castView(Utils.findRequiredView(source, R.id.txt_calories, "field 'mCalories'"), R.id.txt_calories, "field 'mCalories'", TextView.class);
        target.bmiView = Utils.castView(Utils.findRequiredView(source, R.id.bmiView, "field 'bmiView'"), R.id.bmiView, "field 'bmiView'", BMIView.class);
        target.mBmiStatus = Utils.castView(Utils.findRequiredView(source, R.id.txt_status_bmi, "field 'mBmiStatus'"), R.id.txt_status_bmi, "field 'mBmiStatus'", TextView.class);
        // One lookup serves both as the mKg field and as the listener's view, and the description
        // string names both uses for the error message. The same pattern repeats for the other
        // units and for the two edit fields below.
        View view = Utils.findRequiredView(source, R.id.txt_kg, "field 'mKg' and method 'onWeightChange'");
        target.mKg = Utils.castView(view, R.id.txt_kg, "field 'mKg'", TextView.class);
        kgView = view;
        view.setOnClickListener(new KgClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_lbs, "field 'mLbs' and method 'onWeightChange'");
        target.mLbs = Utils.castView(view, R.id.txt_lbs, "field 'mLbs'", TextView.class);
        lbsView = view;
        view.setOnClickListener(new LbsClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_inc, "field 'mInc' and method 'onWeightChange'");
        target.mInc = Utils.castView(view, R.id.txt_inc, "field 'mInc'", TextView.class);
        incView = view;
        view.setOnClickListener(new IncClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_cm, "field 'mCm' and method 'onWeightChange'");
        target.mCm = Utils.castView(view, R.id.txt_cm, "field 'mCm'", TextView.class);
        cmView = view;
        view.setOnClickListener(new CmClickListener(target));
        view = Utils.findRequiredView(source, R.id.txt_ft, "field 'mFt' and method 'onWeightChange'");
        target.mFt = Utils.castView(view, R.id.txt_ft, "field 'mFt'", TextView.class);
        ftView = view;
        view.setOnClickListener(new FtClickListener(target));
        target.mBmiCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_bmi_cal, "field 'mBmiCal'"), R.id.txt_bmi_cal, "field 'mBmiCal'", TextView.class);
        // edt_weight and edt_height are cast only to TextView, so any TextView subclass in the
        // layout, including an EditText, passes the cast.
        view = Utils.findRequiredView(source, R.id.edt_weight, "field 'edtWeight' and method 'onWeightChange'");
        target.edtWeight = Utils.castView(view, R.id.edt_weight, "field 'edtWeight'", TextView.class);
        weightView = view;
        view.setOnClickListener(new WeightClickListener(target));
        view = Utils.findRequiredView(source, R.id.edt_height, "field 'edtHeight' and method 'onWeightChange'");
        target.edtHeight = Utils.castView(view, R.id.edt_height, "field 'edtHeight'", TextView.class);
        heightView = view;
        view.setOnClickListener(new HeightClickListener(target));
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        // This view gets a listener only and no field, so the description names just the method.
        view = Utils.findRequiredView(source, R.id.txt_edit, "method 'onWeightChange'");
        editView = view;
        view.setOnClickListener(new EditClickListener(target));
    }

    @Override
    public void unbind() {
        // Clears the bound fields, and removes each listener so that its view drops the fragment.
        ReportFragment target = this.target;
        // The binding's own reference is cleared before the fields, so it no longer points at the
        // fragment; this also means unbind expects to run once per binding.
        this.target = null;
        target.mChart = null;
        target.mCaloriesChart = null;
        target.mChartYUnit = null;
        target.mHighestWeight = null;
        target.mLowestWeight = null;
        target.mGoodWeight = null;
        target.mRecentWeight = null;
        target.mMinutes = null;
        target.mWorkouts = null;
        target.mCalories = null;
        target.bmiView = null;
        target.mBmiStatus = null;
        target.mKg = null;
        target.mLbs = null;
        target.mInc = null;
        target.mCm = null;
        target.mFt = null;
        target.mBmiCal = null;
        target.edtWeight = null;
        target.edtHeight = null;
        target.mAdBanner = null;
        // This relies on a completed constructor: all eight views are non-null, so each is
        // dereferenced without a check.
        for (View view : new View[] {kgView, lbsView, incView, cmView, ftView, heightView, weightView, editView}) {
            view.setOnClickListener(null);
        }
        // Drops the binding's own references to the views as well.
        kgView = lbsView = incView = cmView = ftView = heightView = weightView = editView = null;
    }
}
