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

import u2.c_2;

/**
 * Binds the program screen: the plan list, description, banner image, plan progress bar and count,
 * banner ad and online label.
 */
public class ProgramActivity_ViewBinding implements Unbinder {
    public View mBtnGotoView;

    public ProgramActivity_ViewBinding(ProgramActivity target, View source) {
        target.mRcProgram = c_2.a(c_2.b(R.id.rc_program, source, "field 'mRcProgram'"), R.id.rc_program, "field 'mRcProgram'", RecyclerView.class);
        target.mProgramDescription = c_2.a(c_2.b(R.id.txt_program_description, source, "field 'mProgramDescription'"), R.id.txt_program_description, "field 'mProgramDescription'", ExpandableTextView.class);
        target.mBanner = c_2.a(c_2.b(R.id.img_banner, source, "field 'mBanner'"), R.id.img_banner, "field 'mBanner'", ImageView.class);
        target.mPlanProgress = c_2.a(c_2.b(R.id.plan_progressBar, source, "field 'mPlanProgress'"), R.id.plan_progressBar, "field 'mPlanProgress'", ProgressBar.class);
        target.mPlanCount = c_2.a(c_2.b(R.id.txt_plan_progress, source, "field 'mPlanCount'"), R.id.txt_plan_progress, "field 'mPlanCount'", TextView.class);
        target.mAdBanner = c_2.a(c_2.b(R.id.adView, source, "field 'mAdBanner'"), R.id.adView, "field 'mAdBanner'", AdView.class);
        // Here btn_goto must be a Button, unlike the preview screen, which binds the same ID as a
        // plain View. Its clicks go to onClick.
        View findRequiredView = c_2.b(R.id.btn_goto, source, "field 'mBtnGoto' and method 'onClick'");
        target.mBtnGoto = c_2.a(findRequiredView, R.id.btn_goto, "field 'mBtnGoto'", Button.class);
        this.mBtnGotoView = findRequiredView;
        findRequiredView.setOnClickListener(new ProgramGotoListener(target));
        target.mTextOnline = c_2.a(c_2.b(R.id.txt_item_online, source, "field 'mTextOnline'"), R.id.txt_item_online, "field 'mTextOnline'", TextView.class);
    }

    @Override
    public void unbind() {
        // Removing the listener drops the view's reference to the activity.
        mBtnGotoView.setOnClickListener(null);
        mBtnGotoView = null;
    }


}
