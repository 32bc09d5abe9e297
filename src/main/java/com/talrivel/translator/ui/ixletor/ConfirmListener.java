package com.talrivel.translator.ui.ixletor;

import android.os.Message;

import bus.MessageBus;
import callback.ConfirmCallback;

public final class ConfirmListener implements ConfirmCallback {
    public final IxleTorActivity activity;

    public ConfirmListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Confirming the no-dictionary dialog posts message 4 on MessageBus, then closes this
        // screen.
        Message message = new Message();
        message.what = 4;
        MessageBus.getInstance().post(message);
        this.activity.finish();
    }
}
