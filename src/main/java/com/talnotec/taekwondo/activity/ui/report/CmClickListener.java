package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards a click on the cm label to ReportFragment.onWeightChange with the clicked view.
 */
public final class CmClickListener extends DebouncingClickListener {
    public final ReportFragment fragment;

    public CmClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onWeightChange(view);
    }
}
