// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the error code of a canceled recognition.
package com.microsoft.cognitiveservices.speech;

public enum CancellationErrorCode {
    NoError,
    ServiceError
}
