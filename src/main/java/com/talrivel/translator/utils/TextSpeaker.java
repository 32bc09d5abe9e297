package com.talrivel.translator.utils;

import android.content.Context;
import android.util.Log;

import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer;

/**
 * Reads text aloud with the speech service's synthesizer, one text at a time: a new text stops
 * the one still being read. The shared instance is SpeechPlayback.speaker.
 */
public final class TextSpeaker {
    private static final String SPEECH_KEY = "YOUR_SPEECH_KEY";
    private static final String SPEECH_REGION = "chinaeast2";

    private SpeechSynthesizer synthesizer;

    /**
     * Reads text aloud on a worker thread, in the synthesizer's default voice.
     */
    public static void speak(Context context, String text) {
        TextSpeaker speaker = SpeechPlayback.speaker;
        new Thread(() -> speaker.speakText(text), "text-speaker").start();
    }

    private void speakText(String text) {
        SpeechConfig config = SpeechConfig.fromSubscription(SPEECH_KEY, SPEECH_REGION);
        SpeechSynthesizer current = new SpeechSynthesizer(config);
        synchronized (this) {
            stopSpeaking();
            synthesizer = current;
        }
        try {
            current.SpeakText(text);
        } catch (Exception e) {
            Log.e("TextSpeaker", "Speech synthesis failed", e);
        } finally {
            synchronized (this) {
                if (synthesizer == current) {
                    synthesizer = null;
                }
            }
            current.close();
            config.close();
        }
    }

    /**
     * Stops the text being read, if any.
     */
    public synchronized void stopSpeaking() {
        if (synthesizer != null) {
            synthesizer.StopSpeakingAsync();
        }
    }
}
