/*
 * Forwards a debounced click to PreviewActivity.goWorkout, the same method the go listener uses,
 * passing the reset view so the activity can tell them apart.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviewResetWorkoutListener extends DebouncingOnClickListener {
    public final PreviewActivity activity;

    public PreviewResetWorkoutListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.goWorkout(view);
    }
}
