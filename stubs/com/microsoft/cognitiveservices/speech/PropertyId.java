// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): the property ids the app sets or reads.
package com.microsoft.cognitiveservices.speech;

public enum PropertyId {
    SpeechServiceConnection_LanguageIdMode,
    SpeechServiceConnection_AutoDetectSourceLanguageResult
}
