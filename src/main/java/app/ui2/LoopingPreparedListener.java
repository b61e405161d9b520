/*
 * Sets any prepared media player to loop; the id stored at construction plays no part in
 * onPrepared.
 */
package app.ui2;

import android.media.MediaPlayer;

public final class LoopingPreparedListener implements MediaPlayer.OnPreparedListener {
    public final int id;

    public LoopingPreparedListener(int id) {
        this.id = id;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Every variant loops the video
        mediaPlayer.setLooping(true);
    }
}
