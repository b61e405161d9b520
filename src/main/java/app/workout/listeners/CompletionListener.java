/*
 * Handles the end of a MediaPlayer clip in one of two ways, chosen by mode. Modes 0 to 3 run the
 * same code. They treat target as an ExerciseReadyFragment that counts repetitions: each
 * completion bumps its currentProgress, refreshes the counter text, the bar and the activity, and
 * restarts the video, until actionTime plays are done; then the exercise is reported finished. Any
 * other mode treats target as an AudioAppManager and advances its queue, playing the next entry or
 * resetting once the queue is used up. The listener writes the target's fields directly, so that
 * state is shared with the fragment or manager.
 */
package app.workout.listeners;

import android.media.MediaPlayer;

import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;
import com.talnotec.taekwondo.utils.AudioAppManager;

import java.util.ArrayList;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {

    /**
     * Modes 0 to 3 expect an ExerciseReadyFragment target and any other value an AudioAppManager;
     * a mismatch fails with ClassCastException on the first completion.
     */
    public final int mode;
    public final Object target;

    public CompletionListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0: {
                ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) target;
                // currentProgress counts finished plays from zero, so the display adds one.
                // Example: actionTime 10, currentProgress 2 gives i 3, text "4/10", bar 4 and
                // progress 0.4.
                int i = exerciseReadyFragment.currentProgress + 1;
                exerciseReadyFragment.currentProgress = i;
                if (i < exerciseReadyFragment.exercise.actionTime) {
                    exerciseReadyFragment.binding.timerText.setText(exerciseReadyFragment.currentProgress + 1 + "/" + exerciseReadyFragment.exercise.actionTime);
                    exerciseReadyFragment.binding.progressBar.setProgress(exerciseReadyFragment.currentProgress + 1);
                    WorkoutCallback workoutCallback = exerciseReadyFragment.listener;
                    if (workoutCallback != null) {
                        ((WorkoutActivity) workoutCallback).updateCounter(exerciseReadyFragment.currentProgress + 1);
                        ((WorkoutActivity) exerciseReadyFragment.listener).updateProgress(((float) (exerciseReadyFragment.currentProgress + 1)) / ((float) exerciseReadyFragment.exercise.actionTime));
                    }
                    // Restarting the video lets the next completion call back here, which drives
                    // the repetition loop.
                    exerciseReadyFragment.binding.videoView.start();
                    return;
                }
                ((WorkoutActivity) exerciseReadyFragment.listener).onExerciseFinished();
                return;
            }
            // Same steps as mode 0.
            case 1: {
                ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) target;
                int i = exerciseReadyFragment.currentProgress + 1;
                exerciseReadyFragment.currentProgress = i;
                if (i < exerciseReadyFragment.exercise.actionTime) {
                    exerciseReadyFragment.binding.timerText.setText(exerciseReadyFragment.currentProgress + 1 + "/" + exerciseReadyFragment.exercise.actionTime);
                    exerciseReadyFragment.binding.progressBar.setProgress(exerciseReadyFragment.currentProgress + 1);
                    WorkoutCallback workoutCallback = exerciseReadyFragment.listener;
                    if (workoutCallback != null) {
                        ((WorkoutActivity) workoutCallback).updateCounter(exerciseReadyFragment.currentProgress + 1);
                        ((WorkoutActivity) exerciseReadyFragment.listener).updateProgress(((float) (exerciseReadyFragment.currentProgress + 1)) / ((float) exerciseReadyFragment.exercise.actionTime));
                    }
                    exerciseReadyFragment.binding.videoView.start();
                    return;
                }
                ((WorkoutActivity) exerciseReadyFragment.listener).onExerciseFinished();
                return;
            }
            // Same steps as mode 0.
            case 2: {
                ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) target;
                int i = exerciseReadyFragment.currentProgress + 1;
                exerciseReadyFragment.currentProgress = i;
                if (i < exerciseReadyFragment.exercise.actionTime) {
                    exerciseReadyFragment.binding.timerText.setText(exerciseReadyFragment.currentProgress + 1 + "/" + exerciseReadyFragment.exercise.actionTime);
                    exerciseReadyFragment.binding.progressBar.setProgress(exerciseReadyFragment.currentProgress + 1);
                    WorkoutCallback workoutCallback = exerciseReadyFragment.listener;
                    if (workoutCallback != null) {
                        ((WorkoutActivity) workoutCallback).updateCounter(exerciseReadyFragment.currentProgress + 1);
                        ((WorkoutActivity) exerciseReadyFragment.listener).updateProgress(((float) (exerciseReadyFragment.currentProgress + 1)) / ((float) exerciseReadyFragment.exercise.actionTime));
                    }
                    exerciseReadyFragment.binding.videoView.start();
                    return;
                }
                ((WorkoutActivity) exerciseReadyFragment.listener).onExerciseFinished();
                return;
            }
            // Same steps as mode 0.
            case 3: {
                ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) target;
                int i = exerciseReadyFragment.currentProgress + 1;
                exerciseReadyFragment.currentProgress = i;
                if (i < exerciseReadyFragment.exercise.actionTime) {
                    exerciseReadyFragment.binding.timerText.setText(exerciseReadyFragment.currentProgress + 1 + "/" + exerciseReadyFragment.exercise.actionTime);
                    exerciseReadyFragment.binding.progressBar.setProgress(exerciseReadyFragment.currentProgress + 1);
                    WorkoutCallback workoutCallback = exerciseReadyFragment.listener;
                    if (workoutCallback != null) {
                        ((WorkoutActivity) workoutCallback).updateCounter(exerciseReadyFragment.currentProgress + 1);
                        ((WorkoutActivity) exerciseReadyFragment.listener).updateProgress(((float) (exerciseReadyFragment.currentProgress + 1)) / ((float) exerciseReadyFragment.exercise.actionTime));
                    }
                    exerciseReadyFragment.binding.videoView.start();
                    return;
                }
                ((WorkoutActivity) exerciseReadyFragment.listener).onExerciseFinished();
                return;
            }
            default:
                AudioAppManager audioAppManager = (AudioAppManager) target;
                // The index is advanced before the size check. Example: queue size 3 and
                // queueIndex 2 give next 3, which is not below 3, so the queue is reset.
                int next = audioAppManager.queueIndex + 1;
                audioAppManager.queueIndex = next;
                ArrayList queue = audioAppManager.queue;
                if (next < queue.size()) {
                    // playNext runs with queueIndex already pointing at the following entry.
                    audioAppManager.playNext();
                    return;
                } else {
                    // Resetting the index and emptying the queue leaves the manager ready for a
                    // new queue that starts at 0.
                    audioAppManager.queueIndex = 0;
                    queue.clear();
                    return;
                }
        }
    }
}
