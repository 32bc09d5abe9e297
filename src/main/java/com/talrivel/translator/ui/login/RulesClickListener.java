/*
 * Opens WebViewActivity with the "url" extra set to the Rurl value from the cached app info's data
 * dictionary; LoginActivity attaches it to the title text.
 */
package com.talrivel.translator.ui.login;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.ui.web.WebViewActivity;

public final class RulesClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public RulesClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        LoginActivity loginActivity = this.activity;
        // The value is fetched from the cache on every click rather than stored in the listener,
        // so it follows later updates to the cached app info.
        loginActivity.startActivity(new Intent(loginActivity, WebViewActivity.class).putExtra("url", CacheStoreKt.getAppInfo().getDataDictionary().getRurl()));
    }
}
