/*
 * Ties the video view's playback to its drawing surface. Creating the surface stores the holder
 * and opens the video. A size change records the surface size and starts playback when the target
 * state is 3 and the video size matches. Destroying the surface drops the holder, hides the
 * controller and releases the player.
 */
package app.ui2;

import android.view.SurfaceHolder;
import android.widget.MediaController;

import com.talnotec.taekwondo.customui.CustomVideoView;

public final class SurfaceCallback implements SurfaceHolder.Callback {
    public final CustomVideoView videoView;

    public SurfaceCallback(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        CustomVideoView customVideoView = this.videoView;
        // Stored so PreparedListener can compare the surface size with the video size when the
        // player becomes ready.
        customVideoView.surfaceWidth = width;
        customVideoView.surfaceHeight = height;
        boolean targetPlaying = customVideoView.targetState == 3;
        boolean sizeMatches = customVideoView.videoWidth == width && customVideoView.videoHeight == height;
        // Without a player, openVideo has not produced one yet. When the sizes matched before
        // preparing finished, PreparedListener starts playback instead.
        if (customVideoView.mediaPlayer != null && targetPlaying && sizeMatches) {
            int seekPosition = customVideoView.seekWhenPrepared;
            // A pending seek is applied before start, so playback resumes from the requested
            // position.
            if (seekPosition != 0) {
                customVideoView.seekTo(seekPosition);
            }
            customVideoView.start();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.surfaceHolder = holder;
        // The holder must be stored before openVideo runs, since the player is opened against this
        // surface.
        customVideoView.openVideo();
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        CustomVideoView customVideoView = this.videoView;
        customVideoView.surfaceHolder = null;
        MediaController mediaController = customVideoView.mediaController;
        if (mediaController != null) {
            mediaController.hide();
        }
        customVideoView.release(true);
    }
}
