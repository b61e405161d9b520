package com.talnotec.taekwondo.activity.ui.workout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.talnotec.taekwondo.R;
import com.talnotec.taekwondo.customui.ProgressLineView;

import u2.c_2;

public class WorkoutActivity_ViewBinding implements Unbinder {
    /**
     * Binds the workout screen's image, progress text, progress line and time text. Only fields
     * are filled; this binding attaches no listeners.
     */
    public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
        target.mWorkoutImg = c_2.a(c_2.b(R.id.img_workout, source, "field 'mWorkoutImg'"), R.id.img_workout, "field 'mWorkoutImg'", ImageView.class);
        target.mProgress = c_2.a(c_2.b(R.id.txt_progress, source, "field 'mProgress'"), R.id.txt_progress, "field 'mProgress'", TextView.class);
        target.mProgressLineView = c_2.a(c_2.b(R.id.workout_progress, source, "field 'mProgressLineView'"), R.id.workout_progress, "field 'mProgressLineView'", ProgressLineView.class);
        target.mWorkoutTime = c_2.a(c_2.b(R.id.txt_workout_time, source, "field 'mWorkoutTime'"), R.id.txt_workout_time, "field 'mWorkoutTime'", TextView.class);
    }


}
