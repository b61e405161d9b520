/*
 * Passes each debounced click to DoneActivity.userFeel along with the clicked view; the
 * ButterKnife base class drops repeat clicks that arrive before its re-enable runs.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DoneFeelFineListener extends DebouncingOnClickListener {
    public final DoneActivity activity;

    public DoneFeelFineListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.userFeel(view);
    }
}
