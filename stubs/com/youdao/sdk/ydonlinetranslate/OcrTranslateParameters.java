// Stand-in for the Youdao OCR translate SDK (not on Maven Central; its service is not available here): the languages and timeout of one photo translation.
package com.youdao.sdk.ydonlinetranslate;

public final class OcrTranslateParameters {
    final int timeout;
    final String from;
    final String to;
    final boolean serverRender;

    OcrTranslateParameters(Builder b) {
        timeout = b.timeout;
        from = b.from;
        to = b.to;
        serverRender = b.serverRender;
    }

    public static final class Builder {
        private int timeout = 10000;
        private String from;
        private String to;
        private boolean serverRender;

        /** Connect and read timeout in milliseconds. */
        public Builder timeout(int timeout) {
            this.timeout = timeout;
            return this;
        }

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        public Builder to(String to) {
            this.to = to;
            return this;
        }

        public Builder serverRender(boolean serverRender) {
            this.serverRender = serverRender;
            return this;
        }

        public OcrTranslateParameters build() {
            return new OcrTranslateParameters(this);
        }
    }
}
