/*
 * Passes media player info events on to the listener registered on the video view, if one is set.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.talnotec.taekwondo.customui.CustomVideoView;

public final class InfoListener implements MediaPlayer.OnInfoListener {
    public final CustomVideoView videoView;

    public InfoListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final boolean onInfo(MediaPlayer player, int what, int extra) {
        MediaPlayer.OnInfoListener onInfoListener = this.videoView.onInfoListener;
        if (onInfoListener != null) {
            onInfoListener.onInfo(player, what, extra);
        }
        // Always reports the event as handled, whether or not a listener exists; the forwarded
        // listener's return value is ignored.
        return true;
    }
}
