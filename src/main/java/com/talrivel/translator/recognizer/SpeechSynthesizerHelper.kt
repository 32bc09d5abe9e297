/*
 * Plays text aloud as synthesized speech and reports to a per-call listener when playback ends.
 * init replaces any previous synthesizer with one configured for the given language and attaches
 * event handlers. The completion and cancel handlers both invoke the stored listener's
 * onSynthesisCompleted. speak installs that listener, then blocks until synthesis finishes.
 * stopSpeak, and the cancel handler, close the synthesizer and null it, so speak does nothing
 * until init runs again.
 */
package com.talrivel.translator.recognizer

import com.common.frame.extension.debugLog
import com.common.frame.extension.tryCatch
import com.talrivel.translator.cache.speechTranslateKey
import com.talrivel.translator.cache.speechTranslateServiceRegion
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechSynthesisEventArgs
import com.microsoft.cognitiveservices.speech.SpeechSynthesizer
import com.microsoft.cognitiveservices.speech.util.EventHandler

/**
 * 语音合成帮助类
 *
 */
class SpeechSynthesizerHelper {

    private val TAG = "SpeechSynthesizerHelper"
    private var synthesizer: SpeechSynthesizer? = null
    private var speechConfig: SpeechConfig? = null

    private var listener: OnSpeechSynthesizerListener? = null
    /**
     * Lazy so one handler instance is kept; init needs that same reference to remove it from the
     * previous synthesizer.
     */
    private val onCompletedListener by lazy {
        EventHandler<SpeechSynthesisEventArgs> { _, _ -> //语音合成完成
            listener?.onSynthesisCompleted?.invoke()
            debugLog("SynthesisCompleted ", TAG)
        }
    }

    fun init(voiceName: String) {
        tryCatch {
            debugLog("voiceName：$voiceName ", TAG)
            // Detaches the shared completion handler before the old synthesizer is closed and
            // replaced.
            synthesizer?.SynthesisCompleted?.removeEventListener(onCompletedListener)
            //如果原本存在语音合成中，进行释放
            stopSpeak()
            // The previous listener is dropped, so each speak call must supply its own.
            listener = null
            speechConfig =
                SpeechConfig.fromSubscription(speechTranslateKey, speechTranslateServiceRegion)
            // The value passed as voiceName is applied as the synthesis language.
            speechConfig?.setSpeechSynthesisLanguage(voiceName);
            //说出（语音合成
            synthesizer = SpeechSynthesizer(speechConfig)

            //语音合成开始
            synthesizer?.SynthesisStarted?.addEventListener { _, _ ->
                debugLog("SynthesisStarted ", TAG)
            }

            //语音合成中，可以做loading状态
            synthesizer?.Synthesizing?.addEventListener { _, _ ->
                debugLog("Synthesizing ", TAG)
            }

            //语音合成完成
            synthesizer?.SynthesisCompleted?.addEventListener(onCompletedListener)

            //语音合成异常
            synthesizer?.SynthesisCanceled?.addEventListener { _, _ ->
                synthesizer?.StopSpeakingAsync();
                // Closing and nulling here means any later speak call is skipped until init builds
                // a new synthesizer.
                synthesizer?.close();
                synthesizer = null;

                // A cancel is reported through onSynthesisCompleted, so callers get one end signal
                // for both outcomes.
                listener?.onSynthesisCompleted?.invoke()
                debugLog("SynthesisCanceled ", TAG)
            }
        }
    }

    /**
     * Runs the builder block on a fresh OnSpeechSynthesizerListener and stores it before speaking,
     * e.g. speak(text) { onSynthesisCompleted { ... } }; the call then blocks until synthesis ends
     * and closes the result at once.
     */
    fun speak(text: String, listener: (OnSpeechSynthesizerListener.() -> Unit)) {
        tryCatch {
            OnSpeechSynthesizerListener().apply {
                listener.invoke(this)
                this@SpeechSynthesizerHelper.listener = this
            }
            try {
                synthesizer?.SpeakTextAsync(text)?.get()?.close();
            } catch (e: Exception) {
                // Completion is still signalled when speaking throws, then the exception is
                // rethrown to the outer tryCatch.
                this@SpeechSynthesizerHelper.listener?.onSynthesisCompleted?.invoke()
                throw e
            }
        }
    }


    /**
     * Stop is requested without waiting for it, then both objects are closed and nulled.
     */
    fun stopSpeak() {
        debugLog("stopSpeak ", TAG)
        tryCatch {
            synthesizer?.StopSpeakingAsync();
            synthesizer?.close();
            speechConfig?.close();
            synthesizer = null
            speechConfig = null
        }
    }


    /**
     * Each builder function only stores its action in the matching property for the helper to
     * invoke later.
     */
    class OnSpeechSynthesizerListener() {
        var onSynthesisStarted: (() -> Unit)? = null
        var onSynthesisCompleted: (() -> Unit)? = null
        var onSynthesisCanceled: (() -> Unit)? = null
        fun onSynthesisStarted(action: () -> Unit) {
            this.onSynthesisStarted = action
        }

        fun onSynthesisCompleted(action: () -> Unit) {
            this.onSynthesisCompleted = action
        }

        fun onSynthesisCanceled(action: () -> Unit) {
            this.onSynthesisCanceled = action
        }
    }
}
