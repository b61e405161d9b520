/*
 * Passes a click on the kg label to the fragment's onWeightChange with that view; the debouncing
 * base class ignores a click that arrives right after another one.
 */
package com.talnotec.taekwondo.activity.ui.report;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class KgClickListener extends DebouncingOnClickListener {
    public final ReportFragment fragment;

    public KgClickListener(ReportFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void doClick(View view) {
        this.fragment.onWeightChange(view);
    }
}
