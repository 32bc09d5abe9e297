// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): why a recognition or synthesis result ended as it did.
package com.microsoft.cognitiveservices.speech;

public enum ResultReason {
    NoMatch,
    Canceled,
    RecognizingSpeech,
    RecognizedSpeech,
    TranslatingSpeech,
    TranslatedSpeech,
    SynthesizingAudioCompleted
}
