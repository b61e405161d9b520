package com.talnotec.taekwondo.activity.ui.workout;

import com.google.gson.reflect.TypeToken;

import plan.WorkoutPlan;

/**
 * Subclassing keeps the WorkoutPlan type argument at runtime, so Gson can read it despite type
 * erasure.
 */
class ExerciseListTypeToken extends TypeToken<WorkoutPlan> {
    public ExerciseListTypeToken() {}
}
