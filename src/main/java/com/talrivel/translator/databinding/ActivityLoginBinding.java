/*
 * Abstract binding base for a form with nine non-null final views: five TextViews, an ImageView,
 * two EditTexts and a CheckBox. The constructor stores each argument in its matching field and
 * registers zero observed local fields, so a subclass must pass the views in exactly this
 * parameter order.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final TextView registerText;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText passwordInput;
    @NonNull
    public final TextView forgotText;
    @NonNull
    public final CheckBox agreeCheck;
    @NonNull
    public final TextView loginButton;
    @NonNull
    public final TextView hintText;

    /**
     * Arguments are matched by position only. The two EditText parameters sit side by side, so
     * swapping phoneInput and passwordInput in a caller still compiles.
     */
    public ActivityLoginBinding(Object _bindingComponent, View _root, TextView titleText, ImageView logoImage, TextView registerText, EditText phoneInput, EditText passwordInput, TextView forgotText, CheckBox agreeCheck, TextView loginButton, TextView hintText) {
        super(_bindingComponent, _root, 0);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.registerText = registerText;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.forgotText = forgotText;
        this.agreeCheck = agreeCheck;
        this.loginButton = loginButton;
        this.hintText = hintText;
    }
}
