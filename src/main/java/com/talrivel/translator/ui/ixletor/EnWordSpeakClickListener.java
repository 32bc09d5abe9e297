package com.talrivel.translator.ui.ixletor;

import android.view.View;

import androidx.annotation.NonNull;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.EnWordLearnAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

/**
 * Speak handler for the main English word list. The ll_English row plays en-GB and any other view
 * plays en-US; each click starts a new SpeakTask.
 */
public final class EnWordSpeakClickListener implements EnWordLearnAdapter.EnWordLearnItemListener {
    private final IxleTorActivity observer;

    @Override
    public void onSpeakClick(View itemView, TakingWorKBean.ListBean itemData) {
        if (itemView.getId() == R.id.ll_English) {
            IxleTorActivity.SpeakTask speakTasku = observer.new SpeakTask();
            speakTasku.anchorView = itemView;
            speakTasku.languageTag = "en-GB";
            speakTasku.wordText = itemData.getWordName();
            speakTasku.execute();
        } else {
            IxleTorActivity.SpeakTask speakTaski = observer.new SpeakTask();
            speakTaski.anchorView = itemView;
            speakTaski.languageTag = "en-US";
            speakTaski.wordText = itemData.getWordName();
            speakTaski.execute();
        }
    }

    EnWordSpeakClickListener(@NonNull IxleTorActivity observer) {
        this.observer = observer;
    }


}
