// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): subscription, languages and properties of a recognizer or synthesizer.
package com.microsoft.cognitiveservices.speech;

public class SpeechConfig implements AutoCloseable {
    final PropertyCollection properties = new PropertyCollection();
    String speechRecognitionLanguage;
    String speechSynthesisLanguage;

    protected SpeechConfig() {
    }

    public static SpeechConfig fromSubscription(String subscriptionKey, String region) {
        return new SpeechConfig();
    }

    public void setProperty(PropertyId id, String value) {
        properties.setProperty(id, value);
    }

    public void setSpeechRecognitionLanguage(String language) {
        this.speechRecognitionLanguage = language;
    }

    public void setSpeechSynthesisLanguage(String language) {
        this.speechSynthesisLanguage = language;
    }

    @Override
    public void close() {
    }
}
