/*
 * When the player reports a new video size, stores it on the video view. If both dimensions are
 * non-zero, it also fixes the surface to that size and requests a new layout.
 */
package app.ui2;

import android.media.MediaPlayer;

import com.talnotec.taekwondo.customui.CustomVideoView;

public final class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    public final CustomVideoView videoView;

    public VideoSizeListener(CustomVideoView customVideoView) {
        this.videoView = customVideoView;
    }

    @Override
    public final void onVideoSizeChanged(MediaPlayer player, int width, int height) {
        CustomVideoView customVideoView = this.videoView;
        // The size is read back from the player rather than taken from the width and height
        // arguments.
        customVideoView.videoWidth = player.getVideoWidth();
        int videoHeight = player.getVideoHeight();
        customVideoView.videoHeight = videoHeight;
        // A zero dimension leaves the surface and layout untouched; only the fields change, and
        // PreparedListener and SurfaceCallback compare against them.
        if (customVideoView.videoWidth != 0 && videoHeight != 0) {
            customVideoView.getHolder().setFixedSize(customVideoView.videoWidth, customVideoView.videoHeight);
            customVideoView.requestLayout();
        }
    }
}
