// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the outcome of one synthesis (always completed, without audio).
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisResult implements AutoCloseable {
    private final ResultReason reason;

    SpeechSynthesisResult(ResultReason reason) {
        this.reason = reason;
    }

    public ResultReason getReason() {
        return reason;
    }

    @Override
    public void close() {
    }
}
