/*
 * Adapts three callback interfaces onto one object, whose target is cast to whatever the invoked
 * callback needs. Only onItemClick reads type: 0 forwards to SimpleAdapter with the target as a
 * Function1, and any other value forwards to SelectFileActivity. onAgreementChanged and onClick
 * ignore type and cast target to VideoDismissClickListener and OauthActivity, so pairing a target
 * with the wrong callback fails with ClassCastException.
 */
package com.common.frame.base;

import loginview.VideoDismissClickListener;

import android.view.View;

import quicklogin.ui.PrivacyDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.talrivel.translator.ui.file.SelectFileActivity;
import com.talrivel.translator.ui.login.OauthActivity;
import com.netease.nis.quicklogin.listener.ClickEventListener;

import kotlin.jvm.functions.Function1;

public final class MultiCallback implements OnItemClickListener, ClickEventListener, PrivacyDialog.PrivacyCallback {
    public final Object target;
    public final int type;

    /**
     * When z is false nothing changes; the checkbox is never unticked here.
     */
    public final void onAgreementChanged(boolean z) {
        VideoDismissClickListener listener = (VideoDismissClickListener)this.target;
        if(z) {
            listener.privacyCheckBox.setChecked(true);
            // Continue the login automatically once the privacy terms are accepted
            if(listener.uiConfig.getPrivacyDialogAuto()) {
                listener.loginButton.performClick();
            }
        }
    }

    public MultiCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        switch(this.type) {
            case 0: {
                SimpleAdapter.invokeItemClick((Function1)this.target, adapter, view, position);
                return;
            }
            default: {
                SelectFileActivity.onFileItemClick((SelectFileActivity)this.target, adapter, view, position);
                return;
            }
        }
    }

    /**
     * The int parameter named type is the event's own type, passed through to OauthActivity; it
     * shadows the field, which is not read here.
     */
    @Override
    public final void onClick(int type, int code) {
        OauthActivity.onUnifyUiEvent(((OauthActivity)this.target), type, code);
    }
}
