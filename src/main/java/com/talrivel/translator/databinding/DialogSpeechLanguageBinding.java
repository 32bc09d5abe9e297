/*
 * Exposes the speech-language dialog's container layout and language list to callers. The parent
 * is told of zero observable fields, so these views are reached only through the two fields and
 * the binding never updates them.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DialogSpeechLanguageBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final RecyclerView languageList;

    public DialogSpeechLanguageBinding(Object _bindingComponent, View _root
        , RelativeLayout containerLayout
        , RecyclerView languageList
    ) {
        super(_bindingComponent, _root, 0);
        this.containerLayout = containerLayout;
        this.languageList = languageList;
    }
}
