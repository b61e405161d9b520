/*
 * Plays one video uri on a SurfaceView. openVideo builds a MediaPlayer only after a uri is set and
 * a surface exists, and it starts an asynchronous prepare. The player's events go to the app.ui2
 * listeners, each built with this view, so the state fields are public for them to write.
 * currentState is what the player is doing, while targetState is what start or pause last asked
 * for, whatever state the player was in. onMeasure keeps the video's aspect ratio once its size is
 * known.
 */
package com.talnotec.taekwondo.customui;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.MediaController;

import app.ui2.BufferingListener;
import app.ui2.CompletionListener;
import app.ui2.ErrorListener;
import app.ui2.InfoListener;
import app.ui2.PreparedListener;
import app.ui2.SurfaceCallback;
import app.ui2.VideoSizeListener;

import java.io.IOException;

/**
 * A VideoView on a SurfaceView. The player is opened once both a video uri and a surface exist;
 * the app.ui2 listeners move it through its states. States: -1 error, 0 idle, 1 preparing,
 * 2 prepared, 3 playing, 4 paused, 5 playback completed.
 */
public class CustomVideoView extends SurfaceView {
    /**
     * Both uri and surfaceHolder must be non-null before openVideo does anything.
     */
    public Uri uri;
    public int currentState = 0;
    public int targetState = 0;
    public SurfaceHolder surfaceHolder;
    /**
     * Non-null only between openVideo and a release; every call that touches it checks
     * isInPlaybackState first.
     */
    public MediaPlayer mediaPlayer;
    /**
     * Stay at zero until the video size is known, and onMeasure falls back to the plain measure
     * spec until then.
     */
    public int videoWidth;
    public int videoHeight;
    public int surfaceWidth;
    public int surfaceHeight;
    public MediaController mediaController;
    public MediaPlayer.OnCompletionListener onCompletionListener;
    public MediaPlayer.OnPreparedListener onPreparedListener;
    public MediaPlayer.OnErrorListener onErrorListener;
    public MediaPlayer.OnInfoListener onInfoListener;
    public int currentBufferPercentage;
    /**
     * A seek asked for before the player could take it, kept here in milliseconds.
     */
    public int seekWhenPrepared;
    public boolean canPause;
    public boolean canSeekBack;
    public boolean canSeekForward;

    private final PreparedListener preparedListener = new PreparedListener(this);
    private final VideoSizeListener sizeListener = new VideoSizeListener(this);
    private final CompletionListener completionListener = new CompletionListener(this);
    private final ErrorListener errorListener = new ErrorListener(this);
    private final InfoListener infoListener = new InfoListener(this);
    private final BufferingListener bufferingListener = new BufferingListener(this);

    public CustomVideoView(Context context) {
        this(context, null);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // SurfaceCallback gets the surface events for this view.
        getHolder().addCallback(new SurfaceCallback(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps the video's aspect ratio inside the space given, as VideoView does.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                width = widthSize;
                height = heightSize;
                // Both sides fixed: the side that is too long for the ratio shrinks. A 1920x1080
                // video in 1000x1000 gets height 1000 * 1080 / 1920 = 562, truncated by integer
                // division.
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            } else if (widthMode == MeasureSpec.EXACTLY) {
                width = widthSize;
                // Width fixed: the height follows the ratio, and an AT_MOST cap may cut it, which
                // then breaks the ratio.
                height = width * videoHeight / videoWidth;
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                }
            } else if (heightMode == MeasureSpec.EXACTLY) {
                height = heightSize;
                width = height * videoWidth / videoHeight;
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                }
            } else {
                // Neither side fixed: the view starts from the video's own size and scales down to
                // fit each AT_MOST limit in turn.
                width = videoWidth;
                height = videoHeight;
                if (heightMode == MeasureSpec.AT_MOST && height > heightSize) {
                    height = heightSize;
                    width = height * videoWidth / videoHeight;
                }
                if (widthMode == MeasureSpec.AT_MOST && width > widthSize) {
                    width = widthSize;
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new video starts from its beginning, not from a seek left pending for the old one.
        // requestLayout runs because the new video may have another size.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    /** Opens the player once there is both a uri and a surface; SurfaceCallback calls it again. */
    public void openVideo() {
        if (uri == null || surfaceHolder == null) {
            return;
        }
        // A previous player is let go, but a requested start still stands.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            // Listeners are set before setDataSource and prepareAsync so that no event of the new
            // player is missed.
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(sizeListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnInfoListener(infoListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            currentBufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioAttributes(new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
                    .build());
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Returns at once; state 1 lasts until the player reports it is prepared.
            mediaPlayer.prepareAsync();
            currentState = 1;
        } catch (IOException | IllegalArgumentException e) {
            Log.w("VideoView", "Unable to open content: " + uri, e);
            currentState = -1;
            targetState = -1;
            // The failure goes through the same error listener as a player error, with
            // MEDIA_ERROR_UNKNOWN and extra 0.
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        }
    }

    /** Stops playback and lets the player go (VideoView's stopPlayback). */
    public void release() {
        if (mediaPlayer != null) {
            // Unlike release(boolean), this stops before releasing and always clears both states;
            // with no player, nothing changes.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            targetState = 0;
        }
    }

    /** Lets the player go; clearTargetState also drops a requested start. */
    public void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // reset rather than stop, so it is accepted in any player state before release.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = 0;
            if (clearTargetState) {
                targetState = 0;
            }
        }
    }

    public void start() {
        // Playback only starts if the player is prepared or further along; either way targetState
        // records the request.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = 3;
        }
        targetState = 3;
    }

    public void pause() {
        // Only a player that is playing is paused, but targetState becomes 4 in every case.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = 4;
        }
        targetState = 4;
    }

    public void seekTo(int msec) {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            // A seek done now clears any pending one; otherwise the latest msec replaces it.
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    public int getCurrentPosition() {
        // Reports 0 while there is no player, it is idle, preparing, or in error.
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    private boolean isInPlaybackState() {
        // True for states 2 to 5: prepared, playing, paused or completed.
        return mediaPlayer != null && currentState != -1 && currentState != 0 && currentState != 1;
    }
}
