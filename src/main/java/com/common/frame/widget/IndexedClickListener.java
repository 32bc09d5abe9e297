package com.common.frame.widget;

import android.view.View;

import quicklogin.ui.PrivacyDialog;

/**
 * Click listener for the agree button of the quick-login privacy dialog (type 4): reports the
 * agreement to the dialog's callback, then closes the dialog.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public IndexedClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 4: {
                PrivacyDialog privacyDialog = (PrivacyDialog) this.target;
                if (privacyDialog.callback != null) {
                    ((com.common.frame.base.MultiCallback) privacyDialog.callback).onAgreementChanged(true);
                }
                privacyDialog.dismiss();
                return;
            }
        }
    }
}
