package app.ui;

import com.google.gson.reflect.TypeToken;

import plan.WorkoutPlan;

/**
 * Gson TypeToken whose type argument is WorkoutPlan, kept at runtime through this subclass.
 */
public final class ResultTypeToken extends TypeToken<WorkoutPlan> {
}
