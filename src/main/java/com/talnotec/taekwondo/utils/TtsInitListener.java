/*
 * Called back by the text-to-speech engine once it has started; on success it sets the engine's
 * language, unless the code is empty, and marks the shared AudioAppManager as ready.
 */
package com.talnotec.taekwondo.utils;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import java.util.Locale;

public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final AudioAppManager audioManager;
    public final String language;

    public TtsInitListener(AudioAppManager audioManager, String language) {
        this.audioManager = audioManager;
        this.language = language;

    }

    @Override
    public final void onInit(int status) {
        AudioAppManager manager = audioManager;
        // On any other status ttsReady stays false, so playNext never calls speak and text without
        // a recorded clip is not voiced.
        if (status == TextToSpeech.SUCCESS) {
            if (!language.isEmpty()) {
                manager.tts.setLanguage(new Locale(language));
            }
            Log.d("AudioAppManager", "Play tts ready! ");
            manager.ttsReady = true;
        }
    }
}
