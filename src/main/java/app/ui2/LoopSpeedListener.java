/*
 * When the player is prepared, turns on looping and sets the playback speed to the speed dialog's
 * currentSpeed.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.media.PlaybackParams;

import com.talnotec.taekwondo.customui.DialogSelectSpeed;

public final class LoopSpeedListener implements MediaPlayer.OnPreparedListener {
    /**
     * Both branches of onPrepared run the same steps, so this value does not change the result.
     */
    public final int id;
    public final DialogSelectSpeed owner;

    public LoopSpeedListener(DialogSelectSpeed speedDialog, int id) {
        this.id = id;
        this.owner = speedDialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        int kind = this.id;
        switch(kind){
            case 0:
                {
                    DialogSelectSpeed speedDialog = this.owner;
                    // getClass() only dereferences the dialog, so a null owner throws
                    // NullPointerException before the player is touched.
                    speedDialog.getClass();
                    mediaPlayer.setLooping(true);
                    // The speed is read at prepare time, so a later change to currentSpeed only
                    // takes effect the next time a player is prepared with this listener.
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speedDialog.currentSpeed));
                    return;
                }
            default:
                {
                    DialogSelectSpeed speedDialog = this.owner;
                    speedDialog.getClass();
                    mediaPlayer.setLooping(true);
                    mediaPlayer.setPlaybackParams(new PlaybackParams().setSpeed(speedDialog.currentSpeed));
                    return;
                }
        }
    }
}
