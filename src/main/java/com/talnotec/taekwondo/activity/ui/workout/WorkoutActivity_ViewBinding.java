/*
 * Assigns the workout screen's exercise image, progress text, custom ProgressLineView and time
 * text to WorkoutActivity; no listeners are set, so there is nothing here for unbind to undo.
 */
package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.ProgressLineView;

import butterknife.internal.Utils;

public class WorkoutActivity_ViewBinding implements Unbinder {
    public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
        // Each findRequiredView throws IllegalStateException naming the quoted field when the id
        // is missing, and castView throws when the view is not of the expected class.
        target.mWorkoutImg = Utils.castView(Utils.findRequiredView(source, R.id.img_workout, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        target.mProgress = Utils.castView(Utils.findRequiredView(source, R.id.txt_progress, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
        target.mProgressLineView = Utils.castView(Utils.findRequiredView(source, R.id.workout_progress, "field 'mProgressLineView'"), R.id.workout_progress, "field 'mProgressLineView'", ProgressLineView.class);
        target.mWorkoutTime = Utils.castView(Utils.findRequiredView(source, R.id.txt_workout_time, "field 'mWorkoutTime'"), R.id.txt_workout_time, "field 'mWorkoutTime'", TextView.class);
    }

    @Override
    public void unbind() {
    }
}
