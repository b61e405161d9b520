package app.workout.listeners;

/**
 * The host of CountdownFragment (WorkoutActivity). WorkoutTimer reaches the host's members through
 * a cast to WorkoutActivity.
 */
public interface TimerHost {
}
