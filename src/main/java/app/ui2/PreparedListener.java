/*
 * Runs when the video view's player has finished preparing. It marks the view as prepared (state
 * 2), allows pausing and seeking, notifies the view's own prepared listener and enables the
 * controller. It then records the video size, applies any pending seek and decides whether to
 * start. When the size is known, playback waits until the surface matches it; when the size is
 * unknown, playback starts at once if the target state is 3.
 */
package app.ui2;

import android.media.MediaPlayer;
import android.widget.MediaController;

import com.talnotec.taekwondo.customui.CustomVideoView;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final CustomVideoView videoView;

    public PreparedListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.currentState = 2;
        customVideoView.canPause = true;
        customVideoView.canSeekBack = true;
        customVideoView.canSeekForward = true;
        // This listener runs before the size fields are updated and before start, so it sees the
        // prepared state but the old dimensions.
        MediaPlayer.OnPreparedListener onPreparedListener = customVideoView.onPreparedListener;
        if (onPreparedListener != null) {
            onPreparedListener.onPrepared(customVideoView.mediaPlayer);
        }
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.setEnabled(true);
        }
        customVideoView.videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        customVideoView.videoHeight = videoHeight;
        // seekWhenPrepared holds a position requested before the player was ready; a zero value
        // skips the seek.
        int seekPosition = customVideoView.seekWhenPrepared;
        if (seekPosition != 0) {
            customVideoView.seekTo(seekPosition);
        }
        if (customVideoView.videoWidth != 0 && videoHeight != 0) {
            // Fixing the holder to the video size can trigger a surface change. If the surface
            // already matches, playback may start here; otherwise SurfaceCallback.surfaceChanged
            // starts it once the matching size arrives.
            customVideoView.getHolder().setFixedSize(customVideoView.videoWidth, customVideoView.videoHeight);
            if (customVideoView.surfaceWidth == customVideoView.videoWidth && customVideoView.surfaceHeight == customVideoView.videoHeight) {
                if (customVideoView.targetState == 3) {
                    customVideoView.start();
                    MediaController mediaController2 = customVideoView.mediaController;
                    if (mediaController2 != null) {
                        mediaController2.show();
                        return;
                    }
                    return;
                }
                // When the view is not going to play but sits partway through, after a pending
                // seek or past position 0, show(0) keeps the controller visible until it is
                // hidden.
                if (!customVideoView.isPlaying() && (seekPosition != 0 || customVideoView.getCurrentPosition() > 0)) {
                    MediaController mediaController3 = customVideoView.mediaController;
                    if (mediaController3 != null) {
                        mediaController3.show(0);
                        return;
                    }
                    return;
                }
                return;
            }
            return;
        }
        // A zero width or height means the player reports no video size, so there is no surface
        // size to wait for.
        if (customVideoView.targetState == 3) {
            customVideoView.start();
        }
    }
}
