// Stand-in for the Youdao OCR translate SDK (not on Maven Central; its service is not available here): the error codes a photo translation reports.
package com.youdao.sdk.ydonlinetranslate;

public final class SpeechTranslateHelper {
    private SpeechTranslateHelper() {
    }

    public enum TranslateErrorCode {
        INPUT_PARAM_ILLEGAL("input paramters must be filled"),
        HTTP_REQUEST_ERROR("http request error"),
        SERVER_ERROR("server returned no translation");

        private final String message;

        TranslateErrorCode(String message) {
            this.message = message;
        }

        @Override
        public String toString() {
            return name() + ": " + message;
        }
    }
}
