/*
 * Passes a click on the edit label straight to the fragment's onWeightChange with that view; the
 * debouncing base class ignores a click that arrives right after another.
 */
package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class EditClickListener extends DebouncingOnClickListener {
    public final ReportFragment fragment;

    public EditClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onWeightChange(view);
    }
}
