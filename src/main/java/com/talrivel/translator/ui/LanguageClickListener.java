/*
 * Handles a tap on a locale row in the dialog built by LanguageListObserver. It records the chosen
 * locale in the adapter and static tag selected by MainActivity.resultCount, starts the activity's
 * speakTask with that locale, then closes the dialog.
 */
package com.talrivel.translator.ui;

import android.app.Dialog;
import android.view.View;

import com.common.frame.base.BaseCommonKt;
import com.talrivel.translator.adapter.SeletedReadAdapter;
import com.talrivel.translator.bean.LanguageRead;

public final class LanguageClickListener implements SeletedReadAdapter.OnItemClickListener {
    public final Dialog dialog;
    public final MainActivity activity;

    public LanguageClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(View view, LanguageRead languageRead) {
        // Taps that isDoubleClick flags for this view within 300 are dropped before any state
        // changes.
        if (BaseCommonKt.isDoubleClick(view, 300))
            return;
        // Values 1 and 2 update mainAdapter together with speechTag2 or speechTag1, while 3 and 4
        // update inputAdapter with inputTag2 or inputTag1. Any other value changes nothing, but
        // playback still starts.
        if (MainActivity.resultCount == 1) {
            MainActivity.speechTag2 = languageRead.getLocale();
            activity.mainAdapter.setLanguageReading(activity.funIndex, languageRead.getLocale());
        } else if (MainActivity.resultCount == 2) {
            activity.mainAdapter.setLanguageReading(activity.funIndex, languageRead.getLocale());
            MainActivity.speechTag1 = languageRead.getLocale();
        } else if (MainActivity.resultCount == 3) {
            activity.inputAdapter.setLanguageReadingAt(activity.funIndex, languageRead.getLocale());
            MainActivity.inputTag2 = languageRead.getLocale();
        } else if (MainActivity.resultCount == 4) {
            activity.inputAdapter.setLanguageReadingAt(activity.funIndex, languageRead.getLocale());
            MainActivity.inputTag1 = languageRead.getLocale();
        }
        activity.speakTask.language = languageRead.getLocale();
        // speakTask reads the language field, so that field has to be set before execute.
        activity.speakTask.execute(new String[0]);

        // Dismissing also fires the BubbleTipsDismissListener that LanguageListObserver attached.
        dialog.dismiss();
    }
}
