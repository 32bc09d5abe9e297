// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the audio source of a recognizer (a WAV file path or the microphone); the text heard still comes from speech.utterances.
package com.microsoft.cognitiveservices.speech.audio;

public final class AudioConfig implements AutoCloseable {
    private final String wavFile;

    private AudioConfig(String wavFile) {
        this.wavFile = wavFile;
    }

    public static AudioConfig fromWavFileInput(String fileName) {
        return new AudioConfig(fileName);
    }

    public static AudioConfig fromDefaultMicrophoneInput() {
        return new AudioConfig(null);
    }

    @Override
    public void close() {
    }
}
