/*
 * Calls MyWorkoutActivity.showAlertAdd on a debounced click and ignores which view was clicked,
 * because the method takes no argument.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public final class MyWorkoutAddListener extends DebouncingOnClickListener {
    public final MyWorkoutActivity activity;

    public MyWorkoutAddListener(MyWorkoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void doClick(View view) {
        activity.showAlertAdd();
    }
}
