/*
 * Binds the workout preview screen: a demo list, a banner image, an app bar, an ad banner, five
 * info texts, two check boxes, an expandable description, a progress bar with its label, and the
 * go and reset buttons. Both buttons get debounced listeners that end in
 * PreviewActivity.goWorkout, so the activity can tell them apart only by the view it receives. The
 * button views are also kept in this binding's fields. A missing or mistyped view makes
 * ButterKnife throw before the rest are bound.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.ExpandableTextView;

import butterknife.internal.Utils;

public class PreviewActivity_ViewBinding implements Unbinder {
    /**
     * The go button view, which is the same object the activity holds as mGoBtn.
     */
    public View mGoBtnView;
    /**
     * The reset TextView, kept here as a plain View for its listener.
     */
    public View mResetBtnView;

    public PreviewActivity_ViewBinding(PreviewActivity target, View source) {
        target.mDemoRc = Utils.castView(Utils.findRequiredView(source, R.id.rc_demo, "field 'mDemoRc'"), R.id.rc_demo, "field 'mDemoRc'", RecyclerView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mAppBarLayout = Utils.castView(Utils.findRequiredView(source, R.id.app_bar, "field 'mAppBarLayout'"), R.id.app_bar, "field 'mAppBarLayout'", AppBarLayout.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        target.mTotal = Utils.castView(Utils.findRequiredView(source, R.id.txt_exercise_count, "field 'mTotal'"), R.id.txt_exercise_count, "field 'mTotal'", TextView.class);
        target.mCal = Utils.castView(Utils.findRequiredView(source, R.id.txt_kcal, "field 'mCal'"), R.id.txt_kcal, "field 'mCal'", TextView.class);
        target.mExecutionTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_time_execution, "field 'mExecutionTime'"), R.id.txt_time_execution, "field 'mExecutionTime'", TextView.class);
        target.mMuscleFocus = Utils.castView(Utils.findRequiredView(source, R.id.txt_muscle_focus, "field 'mMuscleFocus'"), R.id.txt_muscle_focus, "field 'mMuscleFocus'", TextView.class);
        target.mPlanLevel = Utils.castView(Utils.findRequiredView(source, R.id.txt_level, "field 'mPlanLevel'"), R.id.txt_level, "field 'mPlanLevel'", TextView.class);
        target.mCbX2 = Utils.castView(Utils.findRequiredView(source, R.id.cb_x2, "field 'mCbX2'"), R.id.cb_x2, "field 'mCbX2'", CheckBox.class);
        target.mCbHasChair = Utils.castView(Utils.findRequiredView(source, R.id.cb_hasChair, "field 'mCbHasChair'"), R.id.cb_hasChair, "field 'mCbHasChair'", CheckBox.class);
        target.mProgramDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_program_description, "field 'mProgramDescription'"), R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
        target.mProgressReady = Utils.castView(Utils.findRequiredView(source, R.id.progress_ready_bottom, "field 'mProgressReady'"), R.id.progress_ready_bottom, "field 'mProgressReady'", ProgressBar.class);
        // There is no castView here, so mGoBtn receives the found View as it is and any widget
        // type is accepted for this id.
        View findRequiredView = Utils.findRequiredView(source, R.id.btn_goto, "field 'mGoBtn' and method 'goWorkout'");
        target.mGoBtn = findRequiredView;
        this.mGoBtnView = findRequiredView;
        findRequiredView.setOnClickListener(new PreviewGoWorkoutListener(target));
        // This is bound between the two buttons, so if this lookup fails the go button is already
        // wired and the reset button is not.
        target.mProgressTxt = Utils.castView(Utils.findRequiredView(source, R.id.txt_start, "field 'mProgressTxt'"), R.id.txt_start, "field 'mProgressTxt'", TextView.class);
        // The description names the method goWorkout, and the reset listener calls goWorkout
        // rather than a separate reset method.
        View findRequiredView2 = Utils.findRequiredView(source, R.id.txt_reset, "field 'mResetBtn' and method 'goWorkout'");
        target.mResetBtn = Utils.castView(findRequiredView2, R.id.txt_reset, "field 'mResetBtn'", TextView.class);
        this.mResetBtnView = findRequiredView2;
        // Reset and go share goWorkout; for this button, the view passed in is the reset TextView.
        findRequiredView2.setOnClickListener(new PreviewResetWorkoutListener(target));
    }

    @Override
    public void unbind() {
    }
}
