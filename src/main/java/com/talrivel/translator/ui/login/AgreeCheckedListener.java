/*
 * Check-change listener that LoginActivity attaches to its agreement checkbox; it keeps a
 * reference to that activity and takes no action when the box is toggled.
 */
package com.talrivel.translator.ui.login;

import android.widget.CompoundButton;

public final class AgreeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final LoginActivity activity;

    public AgreeCheckedListener(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
    }
}
