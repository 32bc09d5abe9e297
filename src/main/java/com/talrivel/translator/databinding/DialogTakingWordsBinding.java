/*
 * Base binding for the taking-words dialog; it exposes no views and tracks no observable fields.
 */
package com.talrivel.translator.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class DialogTakingWordsBinding extends ViewDataBinding {

    public DialogTakingWordsBinding(Object _bindingComponent, View _root) {
        super(_bindingComponent, _root, 0);
    }
}
