package com.talrivel.translator.ui.free;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.ui.login.OauthActivity;
import com.talrivel.translator.ui.web.WebViewActivity;
import com.talrivel.translator.utils.ChannelUtils;

public final class PayButtonClickListener implements View.OnClickListener {
    public final FreeTrialActivity observer;

    public PayButtonClickListener(FreeTrialActivity observer) {
        this.observer = observer;
    }

    @Override
    public final void onClick(View view) {
        FreeTrialActivity observer = this.observer;
        // On channels containing "vivo", a user with no id is sent to login instead. This page
        // stays open and the pop flag is unchanged.
        if (ChannelUtils.getChannel(observer).contains("vivo")) {
            if (TextUtils.isEmpty(CacheStoreKt.getUserId())) {
                observer.startActivity(new Intent(observer, OauthActivity.class));
                return;
            }
        }

        // Otherwise the pop flag is cleared and this page finished before the payment web page
        // (the unlock page of the config) opens with the payment id.
        CacheStoreKt.setPopPage(false);
        observer.finish();
        observer.startActivity(new Intent(observer, WebViewActivity.class).putExtra("url", CacheStoreKt.getAppInfo().getDataDictionary().getUnlockurl().replace("paymentId=", "paymentId=" + CacheStoreKt.getAppInfo().getPaymendId())));

    }
}
