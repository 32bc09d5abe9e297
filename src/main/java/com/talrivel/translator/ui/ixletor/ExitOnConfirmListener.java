package com.talrivel.translator.ui.ixletor;

import android.os.Message;

import androidx.annotation.NonNull;

import com.lxj.xpopup.interfaces.OnConfirmListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Confirm on the no-data popup: posts message 4 on EventBus and then closes this screen.
 */
public final class ExitOnConfirmListener implements OnConfirmListener {
    private final IxleTorActivity observer;

    @Override
    public void onConfirm() {
        Message msg = new Message();
        msg.what = 4;
        EventBus.getDefault().post(msg);
        observer.finish();
    }

    ExitOnConfirmListener(@NonNull IxleTorActivity observer) {
        this.observer = observer;
    }

}
