package com.talrivel.translator.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One English word of the word-taking result: the word (twice), its British and American
 * phonetics, and its meanings, word forms and core senses. No variables.
 */
public abstract class ItemTakingWordEnBinding extends ViewDataBinding {
    @NonNull
    public final TextView coreText;
    @NonNull
    public final TextView exchangeText;
    @NonNull
    public final TextView meansText;
    @NonNull
    public final TextView phAmText;
    @NonNull
    public final TextView phEnText;
    @NonNull
    public final TextView wordText;
    @NonNull
    public final TextView wordTitleText;

    public ItemTakingWordEnBinding(Object _bindingComponent, View _root
        , TextView coreText
        , TextView exchangeText
        , TextView meansText
        , TextView phAmText
        , TextView phEnText
        , TextView wordText
        , TextView wordTitleText
    ) {
        super(_bindingComponent, _root, 0);
        this.coreText = coreText;
        this.exchangeText = exchangeText;
        this.meansText = meansText;
        this.phAmText = phAmText;
        this.phEnText = phEnText;
        this.wordText = wordText;
        this.wordTitleText = wordTitleText;
    }
}
