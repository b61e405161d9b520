/*
 * Turns on looping for a prepared player and sets its speed from the owning fragment's exercise
 * speed preference. The id picks the owner's type: 0 casts it to VideoDialogFragment, and any
 * other value casts it to RestFragment.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.talnotec.taekwondo.fragment.RestFragment;

import androidx.fragment.app.Fragment;

public final class PlaybackSpeedListener implements MediaPlayer.OnPreparedListener {
    public final int id;
    /**
     * Must match id; a mismatched owner makes the cast in onPrepared throw ClassCastException.
     */
    public final Fragment owner;

    public PlaybackSpeedListener(int id, Fragment owner) {
        this.id = id;
        this.owner = owner;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int kind = this.id;
        switch(kind){
            case 0:
                {
                    VideoDialogFragment videoDialogFragment = (VideoDialogFragment) this.owner;
                    // getClass() only dereferences the owner, so a null owner fails here with
                    // NullPointerException.
                    videoDialogFragment.getClass();
                    mediaPlayer.setLooping(true);
                    // The preference is read each time a player is prepared, so a changed speed
                    // applies from the next prepare.
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(videoDialogFragment.prefs.getExerciseSpeed()));
                    return;
                }
            default:
                {
                    RestFragment restFragment = (RestFragment) this.owner;
                    restFragment.getClass();
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(restFragment.appPreferences.getExerciseSpeed()));
                    return;
                }
        }
    }
}
