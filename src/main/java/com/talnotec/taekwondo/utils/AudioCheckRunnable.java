package com.talnotec.taekwondo.utils;

import android.util.Log;

public final class AudioCheckRunnable implements Runnable {
    public final AudioAppManager audioManager;

    public AudioCheckRunnable(AudioAppManager audioManager) {
        this.audioManager = audioManager;
    }

    @Override
    public final void run() {
        // Polls every 500 ms and plays the next queued item when nothing is playing.
        if (!audioManager.mediaPlayer.isPlaying() && audioManager.queueIndex < audioManager.queue.size()) {
            Log.d("AudioAppManager", "Play audio check! ");
            audioManager.playNext();
        }
        // Re-posts itself on every run, so polling continues until the runnable is removed from
        // the handler.
        audioManager.handler.postDelayed(this, 500);
    }
}
