/*
 * On tap, calls requireAudioStorePermission with this feature's label; EmptyResultFunction is
 * passed as the first callback and a VoiceTransFunction bound to this listener as the second.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.manager.PermissionManager;
import com.talrivel.translator.ui.MainActivity;

public final class RealTimeTalkClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RealTimeTalkClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        PermissionManager.INSTANCE.requireAudioStorePermission("实时对话&语音翻译", false, new EmptyResultFunction(), new VoiceTransFunction(this));
    }
}
