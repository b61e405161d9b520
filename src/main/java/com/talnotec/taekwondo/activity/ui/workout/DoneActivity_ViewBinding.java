/*
 * Wires the screen shown when a workout is finished. Four TextViews and an ad container are stored
 * on the activity, a switch forwards its check changes to the activity, and six clickable views
 * get debounced listeners that call back into it. Each view that receives a listener is also kept
 * in one of this binding's public fields. Every lookup goes through ButterKnife Utils, so a
 * missing id or a wrong widget type throws during construction and stops the bindings that follow.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.talnotec.taekwondo.R;

import butterknife.internal.Utils;

public class DoneActivity_ViewBinding implements Unbinder {
    /**
     * Holds the same switch object that the activity stores as mSWGoogleFit, kept here as a plain
     * View.
     */
    public View mSWGoogleFitView;
    public View mFeelTooEasyView;
    public View mFeelLittleEasyView;
    public View mFeelFineView;
    public View mFeelLittleHardView;
    public View mFeelTooHardView;
    public View mShareView;

    public DoneActivity_ViewBinding(DoneActivity doneActivity, View view) {
        doneActivity.txtCompleted = Utils.castView(Utils.findRequiredView(view, R.id.txt_completed, "field 'txtCompleted'"), R.id.txt_completed, "field 'txtCompleted'", TextView.class);
        doneActivity.txtExerciseCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_exercise_count, "field 'txtExerciseCount'"), R.id.txt_exercise_count, "field 'txtExerciseCount'", TextView.class);
        doneActivity.txtCalCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_kcal_count, "field 'txtCalCount'"), R.id.txt_kcal_count, "field 'txtCalCount'", TextView.class);
        doneActivity.txtTimeCount = Utils.castView(Utils.findRequiredView(view, R.id.txt_time_count, "field 'txtTimeCount'"), R.id.txt_time_count, "field 'txtTimeCount'", TextView.class);
        // A single lookup serves both the field and the listener, and the description string names
        // both, so an error for a missing view points at each use.
        View switchView = Utils.findRequiredView(view, R.id.sw_google_fit, "field 'mSWGoogleFit' and method 'onCheckedChanged'");
        doneActivity.mSWGoogleFit = Utils.castView(switchView, R.id.sw_google_fit, "field 'mSWGoogleFit'", Switch.class);
        this.mSWGoogleFitView = switchView;
        ((CompoundButton) switchView).setOnCheckedChangeListener(new DoneSwitchListener(doneActivity));
        doneActivity.layoutAdNative = Utils.castView(Utils.findRequiredView(view, R.id.layoutAdNative, "field 'layoutAdNative'"), R.id.layoutAdNative, "field 'layoutAdNative'", FrameLayout.class);
        // Looked up only to check that the view exists with the expected type
        ShimmerFrameLayout shimmerFrameLayout = Utils.castView(Utils.findRequiredView(view, R.id.shimmer_container_native, "field 'shimmerFrameLayout'"), R.id.shimmer_container_native, "field 'shimmerFrameLayout'", ShimmerFrameLayout.class);
        // All five feeling views call userFeel with the clicked view, so that view is the only
        // thing telling the five calls apart; each view gets its own listener instance.
        View tooEasyView = Utils.findRequiredView(view, R.id.rd_feel_too_easy, "method 'userFeel'");
        this.mFeelTooEasyView = tooEasyView;
        tooEasyView.setOnClickListener(new DoneFeelTooEasyListener(doneActivity));
        View littleEasyView = Utils.findRequiredView(view, R.id.rd_feel_a_little_easy, "method 'userFeel'");
        this.mFeelLittleEasyView = littleEasyView;
        littleEasyView.setOnClickListener(new DoneFeelLittleEasyListener(doneActivity));
        View fineView = Utils.findRequiredView(view, R.id.rd_feel_fine, "method 'userFeel'");
        this.mFeelFineView = fineView;
        fineView.setOnClickListener(new DoneFeelFineListener(doneActivity));
        View littleHardView = Utils.findRequiredView(view, R.id.rd_feel_a_little_hard, "method 'userFeel'");
        this.mFeelLittleHardView = littleHardView;
        littleHardView.setOnClickListener(new DoneFeelLittleHardListener(doneActivity));
        View tooHardView = Utils.findRequiredView(view, R.id.rd_feel_too_hard, "method 'userFeel'");
        this.mFeelTooHardView = tooHardView;
        tooHardView.setOnClickListener(new DoneFeelTooHardListener(doneActivity));
        // The share button goes to the activity's onClick, not to userFeel.
        View shareView = Utils.findRequiredView(view, R.id.btn_share, "method 'onClick'");
        this.mShareView = shareView;
        // This listener is attached last, so a failed lookup anywhere above leaves it unset.
        shareView.setOnClickListener(new DoneShareListener(doneActivity));
    }

    @Override
    public void unbind() {
    }
}
