package com.talnotec.taekwondo.utils;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.talnotec.taekwondo.activity.ui.workout.WorkoutActivity;

import helpers.StringHelper;
import app.workout.listeners.CompletionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

public final class AudioAppManager {
    public MediaPlayer mediaPlayer;
    public ArrayList queue;
    public boolean ttsReady;
    public TextToSpeech tts;
    public Locale locale;
    public int queueIndex;
    public Handler handler;
    public WorkoutActivity activity;
    public AudioCheckRunnable checkRunnable;

    /**
     * Voice of a workout in the given language (a language code such as "en"): a recorded clip
     * when one is stored, else text-to-speech. Queued texts are played by the 500 ms poll, which
     * runs until release().
     */
    public AudioAppManager(WorkoutActivity activity, String language) {
        this.activity = activity;
        this.queue = new ArrayList();
        this.locale = new Locale(language);
        this.mediaPlayer = new MediaPlayer();
        this.tts = new TextToSpeech(activity, new TtsInitListener(this, language));
        this.handler = new Handler(Looper.getMainLooper());
        this.checkRunnable = new AudioCheckRunnable(this);
        this.handler.post(this.checkRunnable);
    }

    /** Stops the poll and frees the player and the text-to-speech engine. */
    public final void release() {
        handler.removeCallbacks(checkRunnable);
        queue.clear();
        mediaPlayer.release();
        tts.shutdown();
    }

    /**
     * No de-duplication: the same text enqueued twice plays twice.
     */
    public final void enqueue(String value) {
        queue.add(value);
    }

    /**
     * Stops current speech and clip, then empties the queue so that value becomes the only item.
     * It plays on the next call to playNext.
     */
    public final void speakNow(String value) {
        if (tts != null && tts.isSpeaking()) {
            tts.stop();
        }

        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        queue.clear();
        queueIndex = 0;
        queue.add(value);
    }

    public final String buildAudioDirectory() {
        // Two-letter codes are kept and longer ones are cut to two, for example "fil" gives
        // "audio/fi/male". Codes containing "zh" stay whole. A language shorter than two
        // characters makes substring throw.
        return "audio/" + (this.locale.getLanguage().contains("zh") ? this.locale.getLanguage() : this.locale.getLanguage().substring(0, 2)) + "/" + "male";
    }


    public final void playNext() {
        if (this.queue.isEmpty() || this.mediaPlayer.isPlaying()) {
            return;
        }
        Log.d("AudioAppManager", "Play voice: current =" + this.queueIndex + " in size=" +  this.queue.size());
        try {
            // An empty entry is passed over as a finished clip, so no later call stops at
            // the same item.
            if (((String) this.queue.get(this.queueIndex)).isEmpty()) {
                new CompletionListener(this, 4).onCompletion(this.mediaPlayer);
                return;
            }
            String path = this.buildAudioDirectory() + "/" + StringHelper.toAudioFileName((String) this.queue.get(this.queueIndex)) + ".mp3";
            // Clips are looked up under the activity's internal files directory, for example
            // files/audio/en/male/<name>.mp3.
            Context context = this.activity;
            // A recorded clip is preferred; text-to-speech is the fallback.
            boolean isExist;
            try {
                isExist = new File(context.getFilesDir(), path).exists();
            } catch (Exception e) {
                e.printStackTrace();
                isExist = false;
            }
            if (isExist) {
                this.mediaPlayer.reset();
                Log.d("AudioAppManager", "Play audio: " + path);
                // The path is rebuilt from getFilesDir() rather than reused from the exists check.
                this.mediaPlayer.setDataSource(new File(context.getFilesDir(), path).getAbsolutePath());
                this.mediaPlayer.prepare();
                this.mediaPlayer.start();
                this.mediaPlayer.setOnCompletionListener(new CompletionListener(this, 4));
            } else {
                Log.d("AudioAppManager", "Play tts: " + (String) this.queue.get(this.queueIndex));
                // When TTS is not ready the index is not advanced, so the same item is retried on
                // the next call.
                if (this.ttsReady) {
                    // QUEUE_ADD does not cut off speech already playing.
                    this.tts.speak((CharSequence) this.queue.get(this.queueIndex), TextToSpeech.QUEUE_ADD, null, "");
                    ++this.queueIndex;
                    // Once the last item has been spoken, the queue is emptied and the index
                    // reset. Enqueueing then starts again from 0.
                    if (this.queueIndex >= this.queue.size()) {
                        this.queueIndex = 0;
                        this.queue.clear();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("AudioAppManager", "Play Exception: " + e.toString());
            // A clip that can't be played is passed over too, so it doesn't hold up the queue.
            new CompletionListener(this, 4).onCompletion(this.mediaPlayer);
        }
    }
}
