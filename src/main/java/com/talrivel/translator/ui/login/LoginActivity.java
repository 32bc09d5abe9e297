/*
 * Login screen set up in two steps: initData attaches a listener to each view, and initObserve
 * reacts to the view model's codeSent and loginSuccess flags, which the request observers set on
 * the main thread. Requesting a code disables the send button and starts a 60-second countdown,
 * and a successful login closes the screen. The countdown is cancelled when the activity is
 * destroyed.
 */
package com.talrivel.translator.ui.login;

import androidx.lifecycle.Observer;

import com.talrivel.translator.databinding.ActivityLoginBinding;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

public class LoginActivity extends BaseActivityMVVM<ActivityLoginBinding, LoginViewModel> {

    /**
     * Null until the first code is sent; each time codeSent turns true, a new timer replaces the
     * one held here.
     */
    public CodeCountDownTimer countDownTimer;

    // Layout resource id
    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final int getLayoutId() {
        return 2131492916;
    }

    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final void initData() {
        this.binding.logoImage.setOnClickListener(new BackClickListener(this));
        this.binding.hintText.setOnClickListener(new PrivacyClickListener(this));
        this.binding.registerText.setOnClickListener(new UserAgreementClickListener(this));
        this.binding.agreeCheck.setOnCheckedChangeListener(new AgreeCheckedListener(this));
        this.binding.titleText.setOnClickListener(new RulesClickListener(this));
        // The view bound as loginButton requests a verification code and the view bound as
        // forgotText submits the login; rely on these listeners, not on the view names.
        this.binding.loginButton.setOnClickListener(new SendCodeClickListener(this));
        this.binding.forgotText.setOnClickListener(new LoginClickListener(this));
    }

    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final int initVariableId() {
        return 0;
    }

    @Override // com.weldevel.mvvmsmart.base.BaseActivityMVVM
    public final void initObserve() {
        // Once the code has been sent, disable the button and start the resend countdown
        this.viewModel.codeSent.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                // A false value is ignored; only true disables the button, which
                // CodeCountDownTimer.onFinish re-enables later.
                if (((Boolean) obj).booleanValue()) {
                    LoginActivity loginActivity = LoginActivity.this;
                    loginActivity.binding.loginButton.setEnabled(false);
                    loginActivity.countDownTimer = new CodeCountDownTimer(loginActivity);
                    loginActivity.countDownTimer.start();
                }
            }
        });
        this.viewModel.loginSuccess.observe(this, new Observer() {
            @Override // androidx.lifecycle.Observer
            public final void onChanged(Object obj) {
                // LoginObserver sets this only after caching the user info, so the screen closes
                // with the user already stored.
                if (((Boolean) obj).booleanValue()) {
                    LoginActivity.this.finish();
                }
            }
        });
    }

    @Override // androidx.fragment.app.FragmentActivity, android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
        CodeCountDownTimer codeCountDownTimer = this.countDownTimer;
        // The timer is null when no code was requested; cancelling it stops ticks from updating
        // the binding of a destroyed activity.
        if (codeCountDownTimer != null) {
            codeCountDownTimer.cancel();
        }
    }
}
