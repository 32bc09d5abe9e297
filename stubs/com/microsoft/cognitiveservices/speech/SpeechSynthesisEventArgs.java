// Stand-in for the Azure Speech SDK (its cloud, native libraries and microphone are not available here): a synthesis event.
package com.microsoft.cognitiveservices.speech;

public final class SpeechSynthesisEventArgs {
    SpeechSynthesisEventArgs() {
    }
}
