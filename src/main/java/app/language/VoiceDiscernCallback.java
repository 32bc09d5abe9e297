package app.language;

import kotlin.jvm.functions.Function0;

public final class VoiceDiscernCallback implements Function0 {
    public final SpeechToTextClickListener owner;

    public VoiceDiscernCallback(SpeechToTextClickListener speechToTextClickListener) {
        this.owner = speechToTextClickListener;
    }

    /**
     * Reports the voiceDiscern event through the owner's activity. The Function0 result is always
     * null.
     */
    @Override
    public final Object invoke() {
        this.owner.activity.viewModel.reportEvent("voiceDiscern", "voiceDiscern", true);
        return null;
    }
}
