/*
 * Abstract binding base holding a non-null TextView, skipText, and an XBanner, guideBanner, both
 * set once by the constructor in that parameter order; it registers zero observed local fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.stx.xhb.androidx.XBanner;

public abstract class ActivityGuideBinding extends ViewDataBinding {

    @NonNull
    public final TextView skipText;
    @NonNull
    public final XBanner guideBanner;

    public ActivityGuideBinding(Object _bindingComponent, View _root, TextView skipText, XBanner guideBanner) {
        super(_bindingComponent, _root, 0);
        this.skipText = skipText;
        this.guideBanner = guideBanner;
    }
}
