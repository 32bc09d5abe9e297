/*
 * One click listener shared by several screens. An integer action set at construction picks which
 * screen's static handler runs, and the stored target is cast to that screen's type.
 */
package com.talrivel.translator.ui.fragment;

import android.view.View;

import com.common.frame.base.MultiCallback;
import com.talrivel.translator.ui.mine.MineFragment;
import com.talrivel.translator.ui.payment.PaymentActivity;
import com.talrivel.translator.ui.photograph.PhotographFragment;

import quicklogin.ui.PrivacyDialog;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int action;
    /**
     * This field is typed only as OnCreateContextMenuListener so that activities, fragments and a
     * dialog all fit in it. Each case casts it, so a target that doesn't match its action throws
     * ClassCastException.
     */
    public final View.OnCreateContextMenuListener target;

    public MultiActionClickListener(View.OnCreateContextMenuListener target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Actions 0 to 3 map to CameraFragment, MineFragment, PaymentActivity and
        // PhotographFragment. Any other value treats the target as the privacy dialog.
        switch (this.action) {
            case 0:
                CameraFragment.onCaptureClick((CameraFragment) this.target, view);
                return;
            case 1:
                MineFragment.openRecord((MineFragment) this.target, view);
                return;
            case 2:
                PaymentActivity.onCloseClick((PaymentActivity) this.target, view);
                return;
            case 3:
                PhotographFragment.onSourceLanguageClicked((PhotographFragment) this.target, view);
                return;
            default:
                final PrivacyDialog privacyDialog = (PrivacyDialog) this.target;
                PrivacyDialog.PrivacyCallback privacyCallback = privacyDialog.callback;
                // A missing callback is skipped. Otherwise the agreement is reported as false
                // before dismiss, so the callback runs while the dialog is still open.
                if (privacyCallback != null) {
                    ((MultiCallback) privacyCallback).onAgreementChanged(false);
                }
                privacyDialog.dismiss();
                return;
        }
    }
}
