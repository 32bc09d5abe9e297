/*
 * Wraps a single shared speech recognizer that transcribes continuous speech while auto-detecting
 * which of two given languages is being spoken. init must run first: it builds the config and
 * recognizer and wires both recognition events to the stored callback. startRecognition and
 * stopRecognition set and clear that callback and the isStartSpeech flag, and block until the
 * service starts or stops. resetInit rebuilds the recognizer for a new language pair and restarts
 * it only while a session is running.
 */
package com.talrivel.translator.recognizer

import com.common.frame.extension.debugLog
import com.talrivel.translator.cache.speechTranslateKey
import com.talrivel.translator.cache.speechTranslateServiceRegion
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.ResultReason
import com.microsoft.cognitiveservices.speech.SpeechConfig
import com.microsoft.cognitiveservices.speech.SpeechRecognizer

/**
 * 语音识别帮助类
 */
object SpeechRecognizerHelper {

    private val TAG = "SpeechRecognizerHelper"
    /**
     * Receives the recognized text, the detected language and whether the result is final; while
     * it is null, recognition events are dropped.
     */
    private var callback: ((String, String, Boolean) -> Unit)? = null
    private var speechRecognizer: SpeechRecognizer? = null
    private var languageConfig: AutoDetectSourceLanguageConfig? = null
    private var config: SpeechConfig? = null

    private var listener: OnRecognitionListener? = null
    /**
     * Set by startRecognition and cleared by stopRecognition; resetInit uses it to decide whether
     * to rebuild and restart.
     */
    private var isStartSpeech = false

    /**
     * Tears down any previous recognizer and configs before building new ones, so calling it
     * repeatedly replaces the session rather than adding a second one.
     */
    fun init(from: String, to: String) {
        // Waits for the running session to stop before the recognizer is closed.
        speechRecognizer?.stopContinuousRecognitionAsync()?.get()
        speechRecognizer?.close()
        speechRecognizer = null
        config?.close()
        languageConfig?.close()
        config = SpeechConfig.fromSubscription(speechTranslateKey, speechTranslateServiceRegion)
        // Continuous mode keeps re-evaluating the spoken language during a session instead of
        // fixing it at the start, so speakers can alternate between the two languages.
        config?.setProperty(PropertyId.SpeechServiceConnection_LanguageIdMode, "Continuous");
        // 设置语音识别服务的语言
        languageConfig = AutoDetectSourceLanguageConfig.fromLanguages(listOf(from, to))

        // With init("en-US", "zh-CN"), speech in either language is recognized and tagged with the
        // language detected.
        speechRecognizer = SpeechRecognizer(config, languageConfig)
        // Partial hypotheses are reported with isFinal false; their text can change from one event
        // to the next.
        speechRecognizer!!.recognizing.addEventListener { _, e ->
            val detectedLanguage = AutoDetectSourceLanguageResult.fromResult(e.result).language

            callback?.invoke(e.result.text, detectedLanguage, false)

            debugLog("recognizing: Text = ${e.result.text}", TAG)

            debugLog("recognizing: Language = $detectedLanguage", TAG)
        }

        speechRecognizer!!.recognized.addEventListener { _, e ->
            val autoDetectSourceLanguageResult = AutoDetectSourceLanguageResult.fromResult(e.result)
            val language = autoDetectSourceLanguageResult.language // 检测语言
            // Only successful recognitions reach the callback; results with any other reason, such
            // as no match, are ignored.
            if (e.result.reason == ResultReason.RecognizedSpeech) {
                callback?.invoke(e.result.text, language, true)
                debugLog("RECOGNIZED: Text = ${e.result.text}", TAG)
                debugLog("RECOGNIZED: Language = $language", TAG)
            }
        }
    }

    fun release() {
        speechRecognizer?.close()
        config?.close()
        languageConfig?.close()
    }

    /**
     * If no session is running, this does nothing at all, so a new language pair takes effect only
     * through a later init call.
     */
    fun resetInit(from: String, to: String) {
        if (isStartSpeech) {
            init(from, to)
            speechRecognizer?.startContinuousRecognitionAsync()?.get()
        }
    }

    fun setOnRecognitionListener(listener: OnRecognitionListener) {
        this.listener = listener

    }


    /**
     * Without a prior init the start call is skipped, but the callback and flag are still set;
     * when a recognizer exists, the caller blocks until the start completes.
     */
    fun startRecognition(callback: ((String, String, Boolean) -> Unit)? = null) {
        this.callback = callback
        isStartSpeech = true
        speechRecognizer?.startContinuousRecognitionAsync()?.get()
    }

    /**
     * The callback is cleared before stopping, so events raised while the session shuts down are
     * not delivered.
     */
    fun stopRecognition() {
        this.callback = null
        isStartSpeech = false
        speechRecognizer?.stopContinuousRecognitionAsync()?.get()
    }

    interface OnRecognitionListener {
        fun onRecognizing(text: String, language: String)
        fun onRecognized(text: String, language: String)

    }
}
