/*
 * Reacts to WorkoutActivity LiveData changes; the type given at construction decides how the
 * emitted value is read. Type 0 takes a paused flag, 1 a track name, 2 a volume, and any other
 * type a music on/off flag. All branches share the activity's single mediaPlayer field and release
 * the current player before creating a replacement. Each new player loops a raw resource found by
 * name and plays at preferences.getMusicVolume() on both channels. The pause branch also stops and
 * restarts the Rest and Ready fragments and keeps the activity's paused-time totals.
 */
package app.ui;

import android.media.MediaPlayer;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.workout.listeners.ExerciseReadyFragment;
import com.talnotec.taekwondo.fragment.RestFragment;

import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;

import java.util.Calendar;

public final class WorkoutObserver implements Observer {
    public final WorkoutActivity activity;
    public final int type;

    public WorkoutObserver(WorkoutActivity workoutActivity, int type) {
        this.type = type;
        this.activity = workoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int i = this.type;
        WorkoutActivity activity = this.activity;
        switch (i) {
            case 0:
                Boolean paused = (Boolean) value;
                // A null value would throw here when it is unboxed.
                if (paused.booleanValue()) {
                    // pauseStartTime is written only while time is tracked, matching the resume
                    // branch, which subtracts it under the same check.
                    if (activity.trackingTime) {
                        activity.pauseStartTime = Calendar.getInstance().getTimeInMillis();
                    }
                    MediaPlayer mediaPlayer = activity.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    // Each fragment is handled only if it is found by tag. Cancelling its
                    // CountDownTimer stops further ticks, so the countdown holds while paused, and
                    // its video is paused with it.
                    try {
                        RestFragment restFragment = (RestFragment) activity.fragmentManager().findFragmentByTag("Rest");
                        if (restFragment != null) {
                            CountDownTimer countDownTimer = restFragment.restTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            restFragment.mVideoView.pause();
                        }
                        ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) activity.fragmentManager().findFragmentByTag("Ready");
                        if (exerciseReadyFragment != null) {
                            CountDownTimer countDownTimer2 = exerciseReadyFragment.timer;
                            if (countDownTimer2 != null) {
                                countDownTimer2.cancel();
                            }
                            exerciseReadyFragment.binding.videoView.pause();
                        }
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                if (activity.trackingTime) {
                    // Adds this pause's length to the running total: pauseStartTime 10000, a
                    // current time of 25000 and totalPausedTime 5000 give 15000 + 5000 = 20000 ms.
                    activity.totalPausedTime = (Calendar.getInstance().getTimeInMillis() - activity.pauseStartTime) + activity.totalPausedTime;
                }
                MediaPlayer mediaPlayer2 = activity.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                // getIdentifier returns 0 when no raw resource has the stored name (default
                // "song_1"). Music therefore restarts only for an existing track, and only while
                // MUSIC_ON is true.
                int identifier = activity.getResources().getIdentifier(activity.preferences.storage.getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName());
                if (identifier > 0 && activity.preferences.storage.getBoolean("MUSIC_ON", true)) {
                    // MediaPlayer.create returns a prepared player, so start can follow directly;
                    // setLooping makes the track repeat until the player is released.
                    activity.mediaPlayer = MediaPlayer.create(activity, identifier);
                    activity.mediaPlayer.setLooping(true);
                    activity.mediaPlayer.setVolume(activity.preferences.getMusicVolume(), activity.preferences.getMusicVolume());
                    activity.mediaPlayer.start();
                }
                try {
                    // After resuming, resetRest and refreshUi run on whichever of the two
                    // fragments is attached, and failures are printed the same way as on pause.
                    RestFragment restFragment2 = (RestFragment) activity.fragmentManager().findFragmentByTag("Rest");
                    if (restFragment2 != null) {
                        restFragment2.resetRest();
                    }
                    ExerciseReadyFragment exerciseReadyFragment2 = (ExerciseReadyFragment) activity.fragmentManager().findFragmentByTag("Ready");
                    if (exerciseReadyFragment2 != null) {
                        exerciseReadyFragment2.refreshUi();
                        return;
                    }
                    return;
                } catch (Exception e2) {
                    e2.printStackTrace();
                    return;
                }
            case 1:
                // The track name comes from the emitted value rather than from preferences, and
                // MUSIC_ON is not consulted, so a name that matches a raw resource starts playback
                // even when music is switched off.
                String trackName = (String) value;
                MediaPlayer mediaPlayer3 = activity.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.release();
                }
                int identifier2 = activity.getResources().getIdentifier(trackName, "raw", activity.getPackageName());
                if (identifier2 > 0) {
                    activity.mediaPlayer = MediaPlayer.create(activity, identifier2);
                    activity.mediaPlayer.setLooping(true);
                    activity.mediaPlayer.setVolume(activity.preferences.getMusicVolume(), activity.preferences.getMusicVolume());
                    activity.mediaPlayer.start();
                    return;
                }
                return;
            case 2:
                // The emitted Float is not applied directly: the player is rebuilt from the stored
                // track and takes its volume from preferences.getMusicVolume(). MUSIC_ON is not
                // checked here either.
                Float volume = (Float) value;
                MediaPlayer mediaPlayer4 = activity.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.release();
                }
                int identifier3 = activity.getResources().getIdentifier(activity.preferences.storage.getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName());
                if (identifier3 > 0) {
                    activity.mediaPlayer = MediaPlayer.create(activity, identifier3);
                    activity.mediaPlayer.setLooping(true);
                    activity.mediaPlayer.setVolume(activity.preferences.getMusicVolume(), activity.preferences.getMusicVolume());
                    activity.mediaPlayer.start();
                    return;
                }
                return;
            default:
                Boolean musicOn = (Boolean) value;
                // True rebuilds the background track. Unlike the branches above, there is no
                // MUSIC_ON check here; a name with no raw resource leaves no player (create would
                // throw for identifier 0). False only releases the player.
                if (musicOn.booleanValue()) {
                    MediaPlayer mediaPlayer5 = activity.mediaPlayer;
                    if (mediaPlayer5 != null) {
                        mediaPlayer5.release();
                    }
                    int identifier4 = activity.getResources().getIdentifier(activity.preferences.storage.getString("BACK_GROUND_MUSIC", "song_1"), "raw", activity.getPackageName());
                    activity.mediaPlayer = identifier4 > 0 ? MediaPlayer.create(activity, identifier4) : null;
                    if (activity.mediaPlayer == null) {
                        return;
                    }
                    activity.mediaPlayer.setLooping(true);
                    activity.mediaPlayer.setVolume(activity.preferences.getMusicVolume(), activity.preferences.getMusicVolume());
                    activity.mediaPlayer.start();
                    return;
                }
                MediaPlayer mediaPlayer6 = activity.mediaPlayer;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.release();
                    return;
                }
                return;
        }
    }
}
