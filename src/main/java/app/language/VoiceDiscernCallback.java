package app.language;

import kotlin.jvm.functions.Function0;

public final class VoiceDiscernCallback implements Function0 {
    public final SpeechToTextClickListener owner;

    public VoiceDiscernCallback(SpeechToTextClickListener speechToTextClickListener) {
        this.owner = speechToTextClickListener;
    }

    /**
     * Checks the voiceDiscern permission through the owner's activity, which posts the voiceDiscern
     * event. The Function0 result is always null.
     */
    @Override
    public final Object invoke() {
        this.owner.activity.viewModel.checkPermission("voiceDiscern", "voiceDiscern", true);
        return null;
    }
}
