/*
 * A lookup array indexed by ResultReason ordinal, giving RecognizedSpeech, NoMatch and Canceled
 * the case numbers 1, 2 and 3, while every other reason stays 0. Each assignment catches
 * NoSuchFieldError, so a constant absent from the speech library at runtime leaves its slot 0
 * instead of failing class initialisation.
 */
package com.talrivel.translator.ui;

import com.microsoft.cognitiveservices.speech.ResultReason;

// Maps each ResultReason to the case number used when switching on it
public final class ResultReasonMap {
    public static final int[] $SwitchMap$com$microsoft$cognitiveservices$speech$ResultReason = new int[ResultReason.values().length];

    static {
        try {
            $SwitchMap$com$microsoft$cognitiveservices$speech$ResultReason[ResultReason.RecognizedSpeech.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$microsoft$cognitiveservices$speech$ResultReason[ResultReason.NoMatch.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$com$microsoft$cognitiveservices$speech$ResultReason[ResultReason.Canceled.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
    }
}
