package com.talrivel.translator.ui.result;

import com.talrivel.translator.adapter.LanguageShowDownAdapter;

/**
 * Language listener of the result screen's pop-up list: LanguageShowDownAdapter reaches the
 * activity through it to close the pop-up and translate into the chosen language.
 */
public final class ResultLanguageSelectListener implements LanguageShowDownAdapter.LanguageSelectListener {
    public final TranslationResultsActivity activity;

    public ResultLanguageSelectListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }
}
