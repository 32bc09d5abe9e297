// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): subscription and target languages of a translation recognizer.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.SpeechConfig;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;

public final class SpeechTranslationConfig extends SpeechConfig {
    final List<String> targetLanguages = new ArrayList<>();
    final String subscriptionKey;
    final String region;

    private SpeechTranslationConfig(String subscriptionKey, String region) {
        this.subscriptionKey = subscriptionKey;
        this.region = region;
    }

    public static SpeechTranslationConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechTranslationConfig(subscriptionKey, region);
    }

    public static SpeechTranslationConfig fromEndpoint(URI endpoint, String subscriptionKey) {
        return new SpeechTranslationConfig(subscriptionKey, null);
    }

    public void addTargetLanguage(String language) {
        if (!targetLanguages.contains(language)) targetLanguages.add(language);
    }
}
