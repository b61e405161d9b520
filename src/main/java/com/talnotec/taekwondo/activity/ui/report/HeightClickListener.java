/*
 * Passes a click on the height field to the fragment's onWeightChange with that view; the
 * debouncing base class ignores a click that arrives right after another.
 */
package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class HeightClickListener extends DebouncingOnClickListener {
    public final ReportFragment fragment;

    public HeightClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onWeightChange(view);
    }
}
