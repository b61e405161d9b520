/*
 * Binds the program screen's list, expandable description, banner image, progress bar, progress
 * count text, ad banner, online label and go button to ProgramActivity. Only the go button gets a
 * listener: a debounced ProgramGotoListener that calls the activity's onClick, which takes no
 * argument. unbind removes that listener later. Each lookup throws if a view is missing or
 * mistyped.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.gms.ads.AdView;
import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.ExpandableTextView;

import butterknife.internal.Utils;

public class ProgramActivity_ViewBinding implements Unbinder {
    /**
     * Held so that unbind can detach the go button's listener after construction.
     */
    public View mBtnGotoView;

    public ProgramActivity_ViewBinding(ProgramActivity target, View source) {
        target.mRcProgram = Utils.castView(Utils.findRequiredView(source, R.id.rc_program, "field 'mRcProgram'"), R.id.rc_program, "field 'mRcProgram'", RecyclerView.class);
        target.mProgramDescription = Utils.castView(Utils.findRequiredView(source, R.id.txt_program_description, "field 'mProgramDescription'"), R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
        target.mBanner = Utils.castView(Utils.findRequiredView(source, R.id.img_banner, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mPlanProgress = Utils.castView(Utils.findRequiredView(source, R.id.plan_progressBar, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
        target.mPlanCount = Utils.castView(Utils.findRequiredView(source, R.id.txt_plan_progress, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
        target.mAdBanner = Utils.castView(Utils.findRequiredView(source, R.id.adView, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        // One lookup is cast to Button for the field and reused as it is for the listener, so both
        // refer to the same view.
        View findRequiredView = Utils.findRequiredView(source, R.id.btn_goto, "field 'mBtnGoto' and method 'onClick'");
        target.mBtnGoto = Utils.castView(findRequiredView, R.id.btn_goto, "field 'mBtnGoto'", Button.class);
        this.mBtnGotoView = findRequiredView;
        findRequiredView.setOnClickListener(new ProgramGotoListener(target));
        target.mTextOnline = Utils.castView(Utils.findRequiredView(source, R.id.txt_item_online, "field 'mTextOnline'"), R.id.txt_item_online, "field 'mTextOnline'", TextView.class);
    }

    @Override
    public void unbind() {
        // Removing the listener drops the view's reference to the activity.
        mBtnGotoView.setOnClickListener(null);
        // With this field cleared, the binding holds no view.
        mBtnGotoView = null;
    }


}
