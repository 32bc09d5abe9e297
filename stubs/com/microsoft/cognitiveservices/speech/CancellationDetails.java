// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the reason of a canceled recognition (the stand-in never cancels, so the reason is null).
package com.microsoft.cognitiveservices.speech;

public final class CancellationDetails {
    private final CancellationReason reason;
    private final String errorDetails;

    private CancellationDetails(CancellationReason reason, String errorDetails) {
        this.reason = reason;
        this.errorDetails = errorDetails;
    }

    public static CancellationDetails fromResult(SpeechRecognitionResult result) {
        boolean canceled = result.getReason() == ResultReason.Canceled;
        return new CancellationDetails(canceled ? CancellationReason.Error : null, "");
    }

    public CancellationReason getReason() {
        return reason;
    }

    public CancellationErrorCode getErrorCode() {
        return reason == null ? CancellationErrorCode.NoError : CancellationErrorCode.ServiceError;
    }

    public String getErrorDetails() {
        return errorDetails;
    }

    @Override
    public String toString() {
        return "CancellationReason:" + reason + " ErrorDetails:" + errorDetails;
    }
}
