/*
 * Base binding for the photograph fragment; it exposes the content layout, header layout and hint
 * text. The parent is told of zero observable fields, so these views change only through code that
 * uses the fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentPhotographBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final TextView hintText;

    public FragmentPhotographBinding(Object _bindingComponent, View _root
        , LinearLayout contentLayout
        , RelativeLayout headerLayout
        , TextView hintText
    ) {
        super(_bindingComponent, _root, 0);
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.hintText = hintText;
    }
}
