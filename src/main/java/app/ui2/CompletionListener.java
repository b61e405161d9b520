/*
 * When playback finishes, sets the video view's current and target states to code 5, hides its
 * media controller and passes the event on to any completion listener registered on the view.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.talnotec.taekwondo.customui.CustomVideoView;

public final class CompletionListener implements MediaPlayer.OnCompletionListener {
    public final CustomVideoView videoView;

    public CompletionListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onCompletion(MediaPlayer player) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.currentState = 5;
        // Setting targetState too means SurfaceCallback and PreparedListener will not restart
        // playback, because they start it only when targetState is 3.
        customVideoView.targetState = 5;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        MediaPlayer.OnCompletionListener onCompletionListener = customVideoView.onCompletionListener;
        // The view's own player is passed on, not the player argument.
        if (onCompletionListener != null) {
            onCompletionListener.onCompletion(customVideoView.mediaPlayer);
        }
    }
}
