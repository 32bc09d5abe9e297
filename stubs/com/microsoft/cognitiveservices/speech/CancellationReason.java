// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): why a result was canceled (the stand-in never cancels).
package com.microsoft.cognitiveservices.speech;

public enum CancellationReason {
    Error
}
