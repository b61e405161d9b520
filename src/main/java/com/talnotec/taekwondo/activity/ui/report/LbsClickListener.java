/*
 * Forwards a click on the lbs label to the fragment's onWeightChange with the clicked view; the
 * debouncing base class drops a click that follows another too closely.
 */
package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class LbsClickListener extends DebouncingOnClickListener {
    public final ReportFragment fragment;

    public LbsClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onWeightChange(view);
    }
}
