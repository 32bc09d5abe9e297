/*
 * Closes the login screen when clicked; LoginActivity attaches it to the logo image, so tapping
 * the logo acts as a back button.
 */
package com.talrivel.translator.ui.login;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {

    public final LoginActivity activity;

    public BackClickListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.activity.finish();
    }
}
