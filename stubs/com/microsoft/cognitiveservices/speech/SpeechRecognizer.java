// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): recognition takes its text from the utterances the run supplies (speech.utterances), NoMatch when none is left.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.Future;

public final class SpeechRecognizer implements AutoCloseable {
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    private final SpeechConfig config;
    private final AutoDetectSourceLanguageConfig autoDetect;
    /**
     * Never read: the SDK recognizes what this WAV file or microphone carries, but here the audio
     * has no effect on the text.
     */
    private final AudioConfig audio;
    private final Utterances.Session session = new Utterances.Session();

    public SpeechRecognizer(SpeechConfig config, AutoDetectSourceLanguageConfig autoDetect) {
        this(config, autoDetect, AudioConfig.fromDefaultMicrophoneInput());
    }

    public SpeechRecognizer(SpeechConfig config, AudioConfig audio) {
        this(config, null, audio);
    }

    private SpeechRecognizer(SpeechConfig config, AutoDetectSourceLanguageConfig autoDetect, AudioConfig audio) {
        this.config = config;
        this.autoDetect = autoDetect;
        this.audio = audio;
    }

    public Future<SpeechRecognitionResult> recognizeOnceAsync() {
        return Utterances.submit(() -> recognize(Utterances.poll()));
    }

    /**
     * Unlike the SDK, which ends the session when a WAV file runs out, this keeps waiting for more
     * utterances until stopped.
     */
    public Future<Void> startContinuousRecognitionAsync() {
        return session.start(this::recognize);
    }

    public Future<Void> stopContinuousRecognitionAsync() {
        return session.stop();
    }

    private SpeechRecognitionResult recognize(String[] utterance) {
        String language = Utterances.language(utterance != null ? utterance[0] : null, autoDetect, config);
        SpeechRecognitionResult result;
        if (utterance == null) {
            result = new SpeechRecognitionResult("", ResultReason.NoMatch, language);
        } else {
            for (String partial : Utterances.partials(utterance[1])) {
                recognizing.fireEvent(this, new SpeechRecognitionEventArgs(
                        new SpeechRecognitionResult(partial, ResultReason.RecognizingSpeech, language)));
            }
            result = new SpeechRecognitionResult(utterance[1], ResultReason.RecognizedSpeech, language);
        }
        recognized.fireEvent(this, new SpeechRecognitionEventArgs(result));
        return result;
    }

    @Override
    public void close() {
        session.stop();
    }
}
