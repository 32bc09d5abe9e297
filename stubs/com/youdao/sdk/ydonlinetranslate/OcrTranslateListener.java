// Stand-in for the Youdao OCR translate SDK (not on Maven Central; its service is not available here): result of a photo translation.
package com.youdao.sdk.ydonlinetranslate;

public interface OcrTranslateListener {
    void onError(SpeechTranslateHelper.TranslateErrorCode error, String requestId);

    void onResult(OCRTranslateResult result, String input, String requestId);
}
