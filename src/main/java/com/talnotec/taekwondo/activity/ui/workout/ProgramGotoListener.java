package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import u2.b_2;

/**
 * Calls the activity's no-argument onClick; the clicked view is dropped.
 */
public final class ProgramGotoListener extends b_2 {
    public final ProgramActivity activity;

    public ProgramGotoListener(ProgramActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.onClick();
    }
}
