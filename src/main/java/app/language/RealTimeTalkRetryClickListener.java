package app.language;

import android.view.View;

import com.talrivel.translator.manager.PermissionManager;
import com.talrivel.translator.ui.MainActivity;

public final class RealTimeTalkRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RealTimeTalkRetryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same permission request as the first real-time talk button, with androidx.activity.b
        // built around this listener as the second callback.
        PermissionManager.INSTANCE.requireAudioStorePermission("实时对话&语音翻译", false, new EmptyResultFunction(), new androidx.activity.b(2, this));
    }
}
