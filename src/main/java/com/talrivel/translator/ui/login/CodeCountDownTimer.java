/*
 * Resend countdown for the verification code: LoginActivity starts it after a code is sent, and it
 * shows the remaining seconds on the send button and then re-enables that button.
 */
package com.talrivel.translator.ui.login;

import android.os.CountDownTimer;


public final class CodeCountDownTimer extends CountDownTimer {

    public final LoginActivity activity;

    public CodeCountDownTimer(LoginActivity loginActivity) {
        // The timer runs 60000 ms in total and ticks every 1000 ms.
        super(60000L, 1000L);
        this.activity = loginActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        LoginActivity loginActivity = this.activity;
        // Re-enabling here is the only thing that lets the user request another code, because the
        // codeSent observer in LoginActivity disabled the button.
        loginActivity.binding.loginButton.setEnabled(true);
        loginActivity.binding.loginButton.setText("获取验证码");
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59999 ms left shows as 59s.
        long seconds = millisUntilFinished / 1000;
        this.activity.binding.loginButton.setText(seconds + "s");
    }
}
