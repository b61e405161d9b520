package tasks;

import app.workout.listeners.ExerciseReadyFragment;
import app.workout.listeners.WorkoutTimer;

/**
 * Posted by the ready screen's intro countdown (WorkoutTimer mode 1, kind 10): once the 3-2-1 is
 * over, it starts the exercise itself on the timer's ExerciseReadyFragment.
 */
public final class HandlerTask implements Runnable {
    public final WorkoutTimer timer;
    public final int kind;

    public HandlerTask(WorkoutTimer timer, int kind) {
        this.timer = timer;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ExerciseReadyFragment) timer.owner).refreshUi();
    }
}
