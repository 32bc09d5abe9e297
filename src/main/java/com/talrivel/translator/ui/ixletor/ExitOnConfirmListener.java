package com.talrivel.translator.ui.ixletor;

import android.os.Message;

import androidx.annotation.NonNull;

/**
 * Confirm on the no-data popup: hands message 4 to f6.b.b() and then closes this screen.
 */
public final class ExitOnConfirmListener implements a3.c_2 {
    private final IxleTorActivity observer;

    @Override
    public void onConfirm() {
        Message msg = new Message();
        msg.what = 4;
        f6.b.b().f(msg);
        observer.finish();
    }

    ExitOnConfirmListener(@NonNull IxleTorActivity observer) {
        this.observer = observer;
    }

}
