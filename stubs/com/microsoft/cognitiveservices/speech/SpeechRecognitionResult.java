// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the text, reason and detected language of one recognition.
package com.microsoft.cognitiveservices.speech;

public class SpeechRecognitionResult implements AutoCloseable {
    private final String text;
    private final ResultReason reason;
    private final PropertyCollection properties = new PropertyCollection();

    protected SpeechRecognitionResult(String text, ResultReason reason, String language) {
        this.text = text;
        this.reason = reason;
        if (language != null) {
            properties.setProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult, language);
        }
    }

    public String getText() {
        return text;
    }

    public ResultReason getReason() {
        return reason;
    }

    public PropertyCollection getProperties() {
        return properties;
    }

    @Override
    public void close() {
    }

    @Override
    public String toString() {
        return "ResultReason:" + reason + " Recognized text:<" + text + ">";
    }
}
