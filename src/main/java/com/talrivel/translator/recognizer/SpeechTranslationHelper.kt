/*
 * Runs continuous speech translation from the default microphone through the Microsoft Speech SDK,
 * auto-detecting which of two languages is spoken and passing each interim and final result to one
 * callback. init builds the config and recognizer and attaches onRecognizing and onRecognized.
 * startRecognition stores the callback and starts listening, and stopRecognition clears it and
 * stops. isStartSpeech records whether listening is on, so resetInit rebuilds and restarts only in
 * that case. The callback receives the recognized text, the translation, the detected language and
 * a flag that is true only for final results.
 */
package com.talrivel.translator.recognizer

import com.common.frame.extension.debugLog
import com.talrivel.translator.cache.speechTranslateKey
import com.talrivel.translator.cache.speechTranslateServiceRegion
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageConfig
import com.microsoft.cognitiveservices.speech.AutoDetectSourceLanguageResult
import com.microsoft.cognitiveservices.speech.PropertyId
import com.microsoft.cognitiveservices.speech.audio.AudioConfig
import com.microsoft.cognitiveservices.speech.translation.SpeechTranslationConfig
import com.microsoft.cognitiveservices.speech.translation.TranslationRecognizer
import java.net.URI

object SpeechTranslationHelper {
    /**
     * Receives the source text, the chosen translation, the detected language code and the
     * final-result flag; while it is null, events are dropped.
     */
    private var callback: ((String, String, String, Boolean) -> Unit)? = null
    /**
     * Created on first use and shared by every recognizer that init builds.
     */
    private val audioConfig: AudioConfig by lazy { AudioConfig.fromDefaultMicrophoneInput() }
    private var translationRecognizer: TranslationRecognizer? = null
    private var speechTranslationConfig: SpeechTranslationConfig? = null
    /**
     * True from startRecognition until stopRecognition.
     */
    private var isStartSpeech = false
    private var languageConfig: AutoDetectSourceLanguageConfig? = null

    private fun onRecognized(sender: Any?, args: com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionEventArgs) {
        // Used only for logging here.
        val result = AutoDetectSourceLanguageResult.fromResult(args.result)
        debugLog("recognized: result=" + args.result, "SpeechTranslationHelper")
        debugLog("recognized: Text=" + args.result.text, "SpeechTranslationHelper")
        debugLog("recognized: language=" + result.language, "SpeechTranslationHelper")
        // The detected source language, which is used to skip the translation into the language
        // that was spoken.
        val curLan = args.result.properties.getProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult)
        val translations = args.result.translations
        var text = ""
        for ((key, value) in translations) {
            debugLog("recognized: language=$key,text=$value", "SpeechTranslationHelper")
            // text ends as the last translation whose key does not start with the short code of
            // curLan, or stays empty if none does; with two target languages this normally leaves
            // one value.
            if (!key.startsWith(getSubLanguage(curLan))) {
                text = value
            }
        }
        // true marks a final result for this utterance.
        callback?.invoke(args.result.text, text, curLan, true)
    }

    private fun onRecognizing(sender: Any?, args: com.microsoft.cognitiveservices.speech.translation.TranslationRecognitionEventArgs) {
        debugLog("recognizing: result=" + args.result, "SpeechTranslationHelper")
        debugLog("recognizing: Text=" + args.result.text, "SpeechTranslationHelper")
        AutoDetectSourceLanguageResult.fromResult(args.result).apply {
            debugLog("recognizing: language=$language", "SpeechTranslationHelper")
        }
        val curLan = args.result.properties.getProperty(PropertyId.SpeechServiceConnection_AutoDetectSourceLanguageResult)
        val translations = args.result.translations
        var text = ""
        for ((key, value) in translations) {
            debugLog("recognizing: language=$key,text=$value", "SpeechTranslationHelper")
            if (!key.startsWith(getSubLanguage(curLan))) {
                text = value
            }
        }
        // false marks an interim hypothesis that later events can replace.
        callback?.invoke(args.result.text, text, curLan, false)
    }

    // Shortens a language code to its first two letters; codes starting with "wy" keep the part from index 3
    fun getSubLanguage(language: String): String {
        // For example, "en-US" becomes "en", and "zh" is returned unchanged because it is only two
        // characters long.
        return if (language.length > 2) {
            val topCode = language.substring(0, 2)
            if (topCode == "wy" && language.length >= 4) {
                language.substring(3, language.length)
            } else {
                topCode
            }
        } else {
            language
        }
    }

    fun init(from: String, to: String) {
        // The old recognizer is stopped and waited on before it is closed, so init can run again
        // while listening, as resetInit does.
        translationRecognizer?.stopContinuousRecognitionAsync()?.get()
        translationRecognizer?.close()
        translationRecognizer = null
        speechTranslationConfig?.close()
        languageConfig?.close()
        // The endpoint host is built from the cached service region and authenticated with the
        // cached key.
        speechTranslationConfig = SpeechTranslationConfig.fromEndpoint(URI(String.format("wss://%s.stt.speech.azure.cn/speech/universal/v2", speechTranslateServiceRegion)), speechTranslateKey)
        // Both languages are targets, so whichever one is detected, a translation into the other
        // one exists.
        speechTranslationConfig?.addTargetLanguage(from)
        speechTranslationConfig?.addTargetLanguage(to)
        // Continuous mode lets detection switch between the two languages within one session.
        speechTranslationConfig?.setProperty(PropertyId.SpeechServiceConnection_LanguageIdMode, "Continuous")
        languageConfig = AutoDetectSourceLanguageConfig.fromLanguages(listOf(to, from))
        translationRecognizer = TranslationRecognizer(speechTranslationConfig, languageConfig, audioConfig).also {
            it.recognized?.addEventListener { sender, e -> onRecognized(sender, e) }
        }
        translationRecognizer?.recognizing?.addEventListener { sender, e -> onRecognizing(sender, e) }
    }

    fun resetInit(from: String, to: String) {
        if (isStartSpeech) {
            init(from, to)
            // get() blocks until the new recognizer has started.
            translationRecognizer?.startContinuousRecognitionAsync()?.get()
        }
    }

    fun startRecognition(callback: ((String, String, String, Boolean) -> Unit)? = null) {
        this.callback = callback
        isStartSpeech = true
        // If init has not run, the recognizer is null and nothing starts, but the flag is still
        // set, so a later resetInit will start listening.
        translationRecognizer?.startContinuousRecognitionAsync()?.get()
    }

    fun stopRecognition() {
        // Clearing the callback first means results that arrive while stopping are not delivered.
        callback = null
        isStartSpeech = false
        translationRecognizer?.stopContinuousRecognitionAsync()?.get()
    }

}
