package app.language;

import com.talrivel.translator.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reaches the activity through the owning listener, sets voiceType to 2 and then records the
 * voiceTrans event.
 */
public final class VoiceTransFunction implements Function0 {
    public final RealTimeTalkClickListener owner;

    @Override
    public final Object invoke() {
        MainActivity activity = this.owner.activity;
        activity.voiceType = 2;
        activity.functionRecorder.record("voiceTrans", "voiceTrans", true);
        return null;
    }

    public VoiceTransFunction(RealTimeTalkClickListener realTimeTalkClickListener) {
        this.owner = realTimeTalkClickListener;
    }
}
