package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import u2.b_2;

/**
 * Forwards clicks to userFeel; only the passed view distinguishes this option from the other four.
 */
public final class DoneFeelTooEasyListener extends b_2 {
    public final DoneActivity activity;

    public DoneFeelTooEasyListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public final void a(View view) {
        this.activity.userFeel(view);
    }
}
