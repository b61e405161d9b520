package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import u2.b_2;

/**
 * Forwards share-button clicks to DoneActivity.onClick along with the clicked view.
 */
public final class DoneShareListener extends b_2 {
    public final DoneActivity activity;

    public DoneShareListener(DoneActivity doneActivity) {
        this.activity = doneActivity;
    }

    @Override
    public final void a(View view) {
        this.activity.onClick(view);
    }
}
