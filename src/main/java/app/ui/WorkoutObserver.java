package app.ui;

import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

import androidx.lifecycle.Observer;

import app.workout.listeners.ExerciseReadyFragment;
import com.talnotec.taekwondo.fragment.RestFragment;

import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;
import com.talnotec.taekwondo.customui.CustomVideoView;

import java.util.Calendar;

/**
 * One observer serves several WorkoutActivity streams, and type decides how the value is read.
 * Type 0 takes a pause flag, 1 a raw music resource name, 2 a volume, and any other type a music
 * on/off flag. A value of the wrong type throws ClassCastException.
 */
public final class WorkoutObserver implements Observer {
    public final WorkoutActivity activity;
    public final int type;

    public WorkoutObserver(WorkoutActivity workoutActivity, int i) {
        this.type = i;
        this.activity = workoutActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.type;
        WorkoutActivity workoutActivity2 = this.activity;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                int i2 = WorkoutActivity.DEFAULT_MODE;
                workoutActivity2.getClass();
                // True means paused: mark the pause start, stop the music, then cancel the rest
                // and ready countdowns and pause their videos.
                if (bool.booleanValue()) {
                    if (workoutActivity2.trackingTime) {
                        // The start is stamped only while time is tracked, and the resume branch
                        // adds the gap. For example, a pause at 10,000 ms and a resume at 13,500
                        // ms adds 3,500 ms to totalPausedTime.
                        workoutActivity2.pauseStartTime = Calendar.getInstance().getTimeInMillis();
                    }
                    MediaPlayer mediaPlayer = workoutActivity2.mediaPlayer;
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                    try {
                        RestFragment restFragment = (RestFragment) workoutActivity2.fragmentManager().findFragmentByTag("Rest");
                        if (restFragment != null) {
                            CountDownTimer countDownTimer = restFragment.restTimer;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            ((CustomVideoView) restFragment.mVideoView).pause();
                        }
                        ExerciseReadyFragment exerciseReadyFragment = (ExerciseReadyFragment) workoutActivity2.fragmentManager().findFragmentByTag("Ready");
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
                if (workoutActivity2.trackingTime) {
                    // This uses the pauseStartTime from the last pause, so it assumes a pause came
                    // before this resume.
                    workoutActivity2.totalPausedTime = (Calendar.getInstance().getTimeInMillis() - workoutActivity2.pauseStartTime) + workoutActivity2.totalPausedTime;
                }
                MediaPlayer mediaPlayer2 = workoutActivity2.mediaPlayer;
                if (mediaPlayer2 != null) {
                    mediaPlayer2.release();
                }
                // The track name comes from BACK_GROUND_MUSIC, with default "song_1".
                // getIdentifier returns 0 when no raw resource has that name, and the check below
                // then skips playback.
                int identifier = workoutActivity2.getResources().getIdentifier(((SharedPreferences) workoutActivity2.preferences.storage).getString("BACK_GROUND_MUSIC", "song_1"), "raw", workoutActivity2.getPackageName());
                // Music is also skipped when MUSIC_ON is false; its default is true.
                if (identifier > 0 && ((SharedPreferences) workoutActivity2.preferences.storage).getBoolean("MUSIC_ON", true)) {
                    workoutActivity2.mediaPlayer = MediaPlayer.create(workoutActivity2, identifier);
                    workoutActivity2.mediaPlayer.setLooping(true);
                    workoutActivity2.mediaPlayer.setVolume(workoutActivity2.preferences.getMusicVolume(), workoutActivity2.preferences.getMusicVolume());
                    workoutActivity2.mediaPlayer.start();
                }
                try {
                    RestFragment restFragment2 = (RestFragment) workoutActivity2.fragmentManager().findFragmentByTag("Rest");
                    if (restFragment2 != null) {
                        // The rest countdown resumes, while the ready fragment only refreshes its
                        // UI.
                        restFragment2.resetRest();
                    }
                    ExerciseReadyFragment exerciseReadyFragment2 = (ExerciseReadyFragment) workoutActivity2.fragmentManager().findFragmentByTag("Ready");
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
                // The old player is released before the name is resolved, so an unknown resource
                // name leaves no music playing.
                String str = (String) obj;
                MediaPlayer mediaPlayer3 = workoutActivity2.mediaPlayer;
                if (mediaPlayer3 != null) {
                    mediaPlayer3.release();
                }
                int identifier2 = workoutActivity2.getResources().getIdentifier(str, "raw", workoutActivity2.getPackageName());
                if (identifier2 > 0) {
                    workoutActivity2.mediaPlayer = MediaPlayer.create(workoutActivity2, identifier2);
                    workoutActivity2.mediaPlayer.setLooping(true);
                    workoutActivity2.mediaPlayer.setVolume(workoutActivity2.preferences.getMusicVolume(), workoutActivity2.preferences.getMusicVolume());
                    workoutActivity2.mediaPlayer.start();
                    return;
                }
                return;
            case 2:
                // The Float itself is not used. The volume is read again from preferences, and the
                // background track restarts from its beginning.
                Float f = (Float) obj;
                MediaPlayer mediaPlayer4 = workoutActivity2.mediaPlayer;
                if (mediaPlayer4 != null) {
                    mediaPlayer4.release();
                }
                int identifier3 = workoutActivity2.getResources().getIdentifier(((SharedPreferences) workoutActivity2.preferences.storage).getString("BACK_GROUND_MUSIC", "song_1"), "raw", workoutActivity2.getPackageName());
                if (identifier3 > 0) {
                    workoutActivity2.mediaPlayer = MediaPlayer.create(workoutActivity2, identifier3);
                    workoutActivity2.mediaPlayer.setLooping(true);
                    workoutActivity2.mediaPlayer.setVolume(workoutActivity2.preferences.getMusicVolume(), workoutActivity2.preferences.getMusicVolume());
                    workoutActivity2.mediaPlayer.start();
                    return;
                }
                return;
            default:
                Boolean bool2 = (Boolean) obj;
                int i3 = WorkoutActivity.DEFAULT_MODE;
                workoutActivity2.getClass();
                // True rebuilds the background track. Unlike the branches above, there is no
                // MUSIC_ON check here; a name with no raw resource leaves no player (create would
                // throw for identifier 0). False only releases the player.
                if (bool2.booleanValue()) {
                    MediaPlayer mediaPlayer5 = workoutActivity2.mediaPlayer;
                    if (mediaPlayer5 != null) {
                        mediaPlayer5.release();
                    }
                    int identifier4 = workoutActivity2.getResources().getIdentifier(((SharedPreferences) workoutActivity2.preferences.storage).getString("BACK_GROUND_MUSIC", "song_1"), "raw", workoutActivity2.getPackageName());
                    workoutActivity2.mediaPlayer = identifier4 > 0 ? MediaPlayer.create(workoutActivity2, identifier4) : null;
                    if (workoutActivity2.mediaPlayer == null) {
                        return;
                    }
                    workoutActivity2.mediaPlayer.setLooping(true);
                    workoutActivity2.mediaPlayer.setVolume(workoutActivity2.preferences.getMusicVolume(), workoutActivity2.preferences.getMusicVolume());
                    workoutActivity2.mediaPlayer.start();
                    return;
                }
                MediaPlayer mediaPlayer6 = workoutActivity2.mediaPlayer;
                if (mediaPlayer6 != null) {
                    mediaPlayer6.release();
                    return;
                }
                return;
        }
    }
}
