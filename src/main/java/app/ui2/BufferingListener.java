/*
 * Copies each buffering progress report from the media player into the video view's
 * currentBufferPercentage field.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.talnotec.taekwondo.customui.CustomVideoView;

public final class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    public final CustomVideoView videoView;

    public BufferingListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer player, int percent) {
        // The platform reports this as 0 to 100, and the latest report overwrites the previous
        // one.
        this.videoView.currentBufferPercentage = percent;
    }
}
