/*
 * Hands a debounced click to PreviewActivity.goWorkout with the clicked view; the reset listener
 * calls the same method, so the view tells the two apart.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class PreviewGoWorkoutListener extends DebouncingOnClickListener {
    public final PreviewActivity activity;

    public PreviewGoWorkoutListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.goWorkout(view);
    }
}
