/*
 * Handles a pick in the speech-language list. It starts a new SpeakTextTask that reads the current
 * record's translation aloud in the chosen entry's locale, then closes the picker dialog it was
 * given. The task is created through the activity instance, so it shares that activity's speech
 * configuration.
 */
package com.talrivel.translator.ui.record;

import android.app.Dialog;
import android.view.View;

import com.talrivel.translator.adapter.SeletedReadAdapter;
import com.talrivel.translator.bean.LanguageRead;

public final class LanguageSelectListener implements SeletedReadAdapter.OnItemClickListener {
    public final RecordDetailsActivity activity;
    public final Dialog dialog;

    public LanguageSelectListener(RecordDetailsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override // com.talrivel.translator.adapter.SeletedReadAdapter.OnItemClickListener
    public final void onItemClick(View view, LanguageRead languageRead) {
        RecordDetailsActivity.SpeakTextTask speakTextTask = this.activity.new SpeakTextTask();
        speakTextTask.text = this.activity.subsetBean.getTranslation();
        speakTextTask.locale = languageRead.getLocale();
        speakTextTask.execute(new String[0]);
        this.dialog.dismiss();
    }
}
