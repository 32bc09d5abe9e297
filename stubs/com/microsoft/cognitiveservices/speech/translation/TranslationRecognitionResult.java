// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): a recognition with its translations, keyed by target language.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionResult;

import java.util.Collections;
import java.util.Map;

public final class TranslationRecognitionResult extends SpeechRecognitionResult {
    private final Map<String, String> translations;

    TranslationRecognitionResult(String text, ResultReason reason, String language, Map<String, String> translations) {
        super(text, reason, language);
        this.translations = Collections.unmodifiableMap(translations);
    }

    public Map<String, String> getTranslations() {
        return translations;
    }
}
