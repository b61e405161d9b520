package app.workout.listeners;

/**
 * The host of ExerciseReadyFragment (WorkoutActivity). The fragment keeps it as its listener, and
 * the timers and completion listeners reach the host's members through a cast to WorkoutActivity.
 */
public interface WorkoutCallback {
}
