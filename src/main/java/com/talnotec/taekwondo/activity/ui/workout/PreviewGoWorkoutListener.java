package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import u2.b_2;

/**
 * Forwards go-button clicks to goWorkout together with the clicked view.
 */
public final class PreviewGoWorkoutListener extends b_2 {
    public final PreviewActivity activity;

    public PreviewGoWorkoutListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.goWorkout(view);
    }
}
