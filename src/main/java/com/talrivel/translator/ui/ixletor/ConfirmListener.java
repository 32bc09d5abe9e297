/*
 * Handles the confirm button of the dialog that IxleTorActivity shows when a lookup reply's code
 * is not "200". It notifies EventBus subscribers with a Message and then leaves the screen.
 */
package com.talrivel.translator.ui.ixletor;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class ConfirmListener implements OnConfirmListener {
    public final IxleTorActivity activity;

    public ConfirmListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // Confirming the no-dictionary dialog posts message 4 on EventBus, then closes this
        // screen.
        Message message = new Message();
        // What code 4 means is up to whoever subscribes to Message on EventBus.
        message.what = 4;
        EventBus.getDefault().post(message);
        this.activity.finish();
    }
}
