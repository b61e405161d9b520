package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Forwards a click on the weight entry to ReportFragment.onWeightChange with that view.
 */
public final class WeightClickListener extends DebouncingOnClickListener {
    public final ReportFragment fragment;

    public WeightClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onWeightChange(view);
    }
}
