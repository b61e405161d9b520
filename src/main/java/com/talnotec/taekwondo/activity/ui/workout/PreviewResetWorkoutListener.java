package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import u2.b_2;

/**
 * Sends reset clicks to goWorkout too; only the passed view differs from the go button's call.
 */
public final class PreviewResetWorkoutListener extends b_2 {
    public final PreviewActivity activity;

    public PreviewResetWorkoutListener(PreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void a(View view) {
        activity.goWorkout(view);
    }
}
