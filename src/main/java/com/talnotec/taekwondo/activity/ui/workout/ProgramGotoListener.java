/*
 * Calls ProgramActivity.onClick on a debounced click and discards the clicked view, because that
 * method takes no argument.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class ProgramGotoListener extends DebouncingOnClickListener {
    public final ProgramActivity activity;

    public ProgramGotoListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.onClick();
    }
}
