// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the reason of a canceled synthesis (the stand-in never cancels).
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisCancellationDetails {
    private final ResultReason reason;

    private SpeechSynthesisCancellationDetails(ResultReason reason) {
        this.reason = reason;
    }

    public static SpeechSynthesisCancellationDetails fromResult(SpeechSynthesisResult result) {
        return new SpeechSynthesisCancellationDetails(result.getReason());
    }

    public String getErrorDetails() {
        return "";
    }

    @Override
    public String toString() {
        return "SpeechSynthesisCancellationDetails: result " + reason;
    }
}
