package app.language;

import com.talrivel.translator.ui.MainActivity;

import kotlin.jvm.functions.Function0;

/**
 * Reaches the activity through the owning listener, sets direction to 2 (the right side
 * speaks) and then checks the voiceTrans permission, which posts the voiceTrans event.
 */
public final class VoiceTransFunction implements Function0 {
    public final RealTimeTalkClickListener owner;

    @Override
    public final Object invoke() {
        MainActivity activity = this.owner.activity;
        activity.direction = 2;
        activity.viewModel.checkPermission("voiceTrans", "voiceTrans", true);
        return null;
    }

    public VoiceTransFunction(RealTimeTalkClickListener realTimeTalkClickListener) {
        this.owner = realTimeTalkClickListener;
    }
}
