package app.language;

import android.view.View;

import com.talrivel.translator.manager.PermissionManager;
import com.talrivel.translator.ui.MainActivity;

import kotlin.Unit;

public final class RealTimeTalkRetryClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public RealTimeTalkRetryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Same permission request as the right speech button (RealTimeTalkClickListener). Once
        // granted, in mode 0 (where this is the only speech button) the "si" check posts the si
        // event that starts the interpretation; otherwise the left side speaks: direction 1, then
        // the voiceTrans permission check, which posts the voiceTrans event.
        PermissionManager.INSTANCE.requireAudioStorePermission("实时对话&语音翻译", false, new EmptyResultFunction(), () -> {
            if (activity.mode == 0) {
                activity.viewModel.checkPermission("si", "si", true);
                return Unit.INSTANCE;
            }
            activity.direction = 1;
            activity.viewModel.checkPermission("voiceTrans", "voiceTrans", true);
            return Unit.INSTANCE;
        });
    }
}
