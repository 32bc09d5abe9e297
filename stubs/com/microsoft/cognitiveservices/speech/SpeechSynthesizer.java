// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): speaking completes at once without sound: SynthesisStarted, Synthesizing and SynthesisCompleted fire, the result is SynthesizingAudioCompleted.
package com.microsoft.cognitiveservices.speech;

import com.microsoft.cognitiveservices.speech.util.EventHandlerImpl;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Future;

public final class SpeechSynthesizer implements AutoCloseable {
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisStarted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> Synthesizing = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCompleted = new EventHandlerImpl<>();
    public final EventHandlerImpl<SpeechSynthesisEventArgs> SynthesisCanceled = new EventHandlerImpl<>();
    private final SpeechConfig config;

    public SpeechSynthesizer(SpeechConfig config) {
        this.config = config;
    }

    /**
     * The text and config are ignored, whereas the SDK would synthesize the text in the configured
     * language and play it.
     */
    public SpeechSynthesisResult SpeakText(String text) {
        SynthesisStarted.fireEvent(this, new SpeechSynthesisEventArgs());
        Synthesizing.fireEvent(this, new SpeechSynthesisEventArgs());
        SpeechSynthesisResult result = new SpeechSynthesisResult(ResultReason.SynthesizingAudioCompleted);
        SynthesisCompleted.fireEvent(this, new SpeechSynthesisEventArgs());
        return result;
    }

    public Future<SpeechSynthesisResult> SpeakTextAsync(String text) {
        return CompletableFuture.completedFuture(SpeakText(text));
    }

    public Future<Void> StopSpeakingAsync() {
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public void close() {
    }
}
