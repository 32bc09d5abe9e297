/*
 * Click listener that opens WebViewActivity with the user-agreement address taken from the
 * StartBean the trial page bound.
 */
package com.talrivel.translator.ui.free;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.bean.StartBean;
import com.talrivel.translator.ui.web.WebViewActivity;

public final class UserAgreementClickListener implements View.OnClickListener {
    public final StartBean bean;
    public final FreeTrialActivity observer;

    public UserAgreementClickListener(FreeTrialActivity observer, StartBean bean) {
        this.observer = observer;
        this.bean = bean;
    }

    @Override
    public final void onClick(View view) {
        // The address is read from the stored bean at click time and passed as the url extra; no
        // check is made on its value.
        this.observer.startActivity(new Intent(this.observer, WebViewActivity.class).putExtra("url", this.bean.getDataDictionary().getUserAgree()));
    }
}
