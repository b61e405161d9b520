/*
 * Handles a media player error in four steps. It logs the two codes and sets the video view's
 * current and target states to -1. It then hides the controller and passes the error to the view's
 * own error listener, if one is set.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.util.Log;
import android.widget.MediaController;

import com.talnotec.taekwondo.customui.CustomVideoView;

public final class ErrorListener implements MediaPlayer.OnErrorListener {
    public final CustomVideoView videoView;

    public ErrorListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final boolean onError(MediaPlayer player, int what, int extra) {
        Log.d("VideoView", "Error: " + what + "," + extra);
        CustomVideoView customVideoView = this.videoView;
        customVideoView.currentState = -1;
        // With targetState at -1, the start checks in SurfaceCallback and PreparedListener, which
        // look for 3, will not resume playback.
        customVideoView.targetState = -1;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        MediaPlayer.OnErrorListener onErrorListener = customVideoView.onErrorListener;
        if (onErrorListener != null) {
            onErrorListener.onError(customVideoView.mediaPlayer, what, extra);
        }
        // Returning true tells MediaPlayer the error is handled, so it will not call the
        // completion listener afterwards. This holds whether or not a forwarded listener exists,
        // and that listener's result is ignored.
        return true;
    }
}
