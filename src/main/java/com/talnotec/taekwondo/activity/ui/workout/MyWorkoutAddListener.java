package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import u2.b_2;

/**
 * Forwards add-button clicks to showAlertAdd; the clicked view is not passed on.
 */
public final class MyWorkoutAddListener extends b_2 {
    public final MyWorkoutActivity activity;

    public MyWorkoutAddListener(MyWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.showAlertAdd();
    }
}
