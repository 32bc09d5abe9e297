/*
 * On tap, calls requireAudioStorePermission with this feature's label; the second callback,
 * VoiceDiscernCallback, then checks the voiceDiscern permission through the activity's view model.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.manager.PermissionManager;
import com.talrivel.translator.ui.MainActivity;

public final class SpeechToTextClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public SpeechToTextClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        PermissionManager.INSTANCE.requireAudioStorePermission("录音转文字", false, new EmptyResultFunction(), new VoiceDiscernCallback(this));
    }
}
