/*
 * Routes a debounced click to DoneActivity.onClick with the clicked view, not to userFeel; repeat
 * clicks before the base class re-enables are dropped.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class DoneShareListener extends DebouncingOnClickListener {
    public final DoneActivity activity;

    public DoneShareListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public final void doClick(View view) {
        this.activity.onClick(view);
    }
}
