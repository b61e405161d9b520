/*
 * Sets up a prepared exercise video player. Every mode sets the playback speed from the owner
 * fragment's preferences.getExerciseSpeed(), and mode only decides whether the clip loops. A
 * looping player repeats on its own. A non-looping one ends and fires its completion listener,
 * such as CompletionListener, which counts the play and restarts the video. The owner is read only
 * when the player reports it is prepared, so its preferences must be ready by then.
 */
package app.workout.listeners;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {

    /**
     * Changes only the looping flag; the speed rule is the same in every mode.
     */
    public final int mode;
    public final ExerciseReadyFragment owner;

    public PreparedListener(ExerciseReadyFragment exerciseReadyFragment, int mode) {
        this.mode = mode;
        this.owner = exerciseReadyFragment;
    }

    // Modes 1, 3, 5 and 7 play the clip once; every other mode loops it.
    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        switch (mode) {
            case 0: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                // Calling getClass() throws NullPointerException here if owner is null, before the
                // player is touched.
                exerciseReadyFragment.getClass();
                mediaPlayer.setLooping(true);
                // Setting PlaybackParams on a prepared player applies the speed at once; for
                // example, 1.5 plays the clip one and a half times as fast.
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                break;
            }
            case 1: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                // Speed is set before looping here, the reverse of the looping modes; the two
                // settings do not depend on each other.
                mediaPlayer.setLooping(false);
                break;
            }
            case 2: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                break;
            }
            case 3: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                mediaPlayer.setLooping(false);
                break;
            }
            case 4: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                break;
            }
            case 5: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                mediaPlayer.setLooping(false);
                break;
            }
            case 6: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                break;
            }
            case 7: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                mediaPlayer.setLooping(false);
                break;
            }
            case 8: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                break;
            }
            // Mode 9 or more, or a negative mode, loops like the even modes.
            default: {
                ExerciseReadyFragment exerciseReadyFragment = owner;
                exerciseReadyFragment.getClass();
                mediaPlayer.setLooping(true);
                mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(exerciseReadyFragment.preferences.getExerciseSpeed()));
                break;
            }
        }
    }
}
