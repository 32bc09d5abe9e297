// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): a listener of one recognizer or synthesizer event.
package com.microsoft.cognitiveservices.speech.util;

public interface EventHandler<T> {
    void onEvent(Object sender, T e);
}
