package com.talrivel.translator.utils;

import com.youdao.ydasr.AsrManager;

import audio.SpeechRecognizerControl;

/**
 * The speech engines the main screen sets up in onCreate and starts for each interpretation
 * session: the streaming ASR manager and the recorder feeding it.
 */
public final class SpeechControl {
    public static AsrManager asrManager;
    public static SpeechRecognizerControl speechRecognizerControl;

    private SpeechControl() {
    }
}
