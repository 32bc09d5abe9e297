// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): recognition takes its text from speech.utterances (NoMatch when none is left) and translates it to every target language through the backend.
package com.microsoft.cognitiveservices.speech.translation;

import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig;
import com.microsoft.cognitiveservices.speech.ResultReason;
import com.microsoft.cognitiveservices.speech.Utterances;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Future;

public final class TranslationRecognizer implements AutoCloseable {
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<TranslationRecognitionEventArgs> recognized = new EventHandlerImpl<>();
    private final SpeechTranslationConfig config;
    private final AutoDetectSourceLanguageConfig autoDetect;
    /**
     * Never read: the SDK translates what this source carries, but here the audio has no effect.
     */
    private final AudioConfig audio;
    private final Utterances.Session session = new Utterances.Session();

    public TranslationRecognizer(SpeechTranslationConfig config) {
        this(config, null, AudioConfig.fromDefaultMicrophoneInput());
    }

    public TranslationRecognizer(SpeechTranslationConfig config, AutoDetectSourceLanguageConfig autoDetect, AudioConfig audio) {
        this.config = config;
        this.autoDetect = autoDetect;
        this.audio = audio;
    }

    public Future<TranslationRecognitionResult> recognizeOnceAsync() {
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

    private TranslationRecognitionResult recognize(String[] utterance) {
        String language = Utterances.language(utterance != null ? utterance[0] : null, autoDetect, config);
        TranslationRecognitionResult result;
        if (utterance == null) {
            result = new TranslationRecognitionResult("", ResultReason.NoMatch, language, Collections.emptyMap());
        } else {
            for (String partial : Utterances.partials(utterance[1])) {
                // Each partial costs one blocking HTTP request per target before its event fires,
                // whereas the SDK returns partial translations with the recognition itself.
                recognizing.fireEvent(this, new TranslationRecognitionEventArgs(new TranslationRecognitionResult(partial,
                        ResultReason.TranslatingSpeech, language, BackendTranslator.translate(partial, language, config.targetLanguages, config))));
            }
            Map<String, String> translations = BackendTranslator.translate(utterance[1], language, config.targetLanguages, config);
            // as the service does: speech recognised but not translated is RecognizedSpeech
            ResultReason reason = translations.size() == config.targetLanguages.size() && !translations.isEmpty()
                    ? ResultReason.TranslatedSpeech : ResultReason.RecognizedSpeech;
            result = new TranslationRecognitionResult(utterance[1], reason, language, translations);
        }
        recognized.fireEvent(this, new TranslationRecognitionEventArgs(result));
        return result;
    }

    @Override
    public void close() {
        session.stop();
    }
}
