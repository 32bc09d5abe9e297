// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the result a recognizing/recognized translation event carries.
package com.microsoft.cognitiveservices.speech.translation;

public final class TranslationRecognitionEventArgs {
    private final TranslationRecognitionResult result;

    TranslationRecognitionEventArgs(TranslationRecognitionResult result) {
        this.result = result;
    }

    public TranslationRecognitionResult getResult() {
        return result;
    }
}
