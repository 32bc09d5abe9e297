/*
 * Exposes one row of the document translation history: a finishIcon image and the TextViews
 * fromText, fileNameText, statusText and toText. Fields are final and set once by the constructor.
 * super receives 0, so no observable fields are tracked and no change callbacks arrive.
 */
package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * 文档翻译历史的一行。
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView finishIcon;

    @NonNull
    public final TextView fromText;

    @NonNull
    public final TextView fileNameText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView toText;

    public ItemHistoryBinding(Object _bindingComponent, View _root, ImageView finishIcon,
            TextView fromText, TextView fileNameText, TextView statusText, TextView toText) {
        super(_bindingComponent, _root, 0);
        this.finishIcon = finishIcon;
        this.fromText = fromText;
        this.fileNameText = fileNameText;
        this.statusText = statusText;
        this.toText = toText;
    }
}
