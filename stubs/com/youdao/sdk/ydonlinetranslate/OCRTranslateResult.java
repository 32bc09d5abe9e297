// Stand-in for the Youdao OCR translate SDK (not on Maven Central; its service is not available here): the translated picture the backend answers.
package com.youdao.sdk.ydonlinetranslate;

public final class OCRTranslateResult {
    private final String renderImage;

    OCRTranslateResult(String renderImage) {
        this.renderImage = renderImage;
    }

    public String getRenderImage() {
        return renderImage;
    }
}
