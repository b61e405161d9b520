package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;

import binding.DebouncingClickListener;

/**
 * Forwards a click on the txt_inc label to ReportFragment.onWeightChange with that view.
 */
public final class IncClickListener extends DebouncingClickListener {
    public final ReportFragment fragment;

    public IncClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onWeightChange(view);
    }
}
