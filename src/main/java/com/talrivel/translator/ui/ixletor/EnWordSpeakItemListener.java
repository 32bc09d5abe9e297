/*
 * Speaks a tapped word with the same logic as EnWordSpeakClickListener. Each tap creates a fresh
 * activity-bound SpeakTask, sets the tapped view, the locale and the word name, and starts it.
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import androidx.annotation.NonNull;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.EnWordLearnAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

public final class EnWordSpeakItemListener implements EnWordLearnAdapter.EnWordClickListener {
    private final IxleTorActivity observer;

    @Override
    public void onItemClick(View itemView, TakingWorKBean.ListBean itemData) {
        // The view id decides the accent. For example, ll_English yields en-GB, while every other
        // id yields en-US.
        if (itemView.getId() == R.id.ll_English) {
            IxleTorActivity.SpeakTask speakTasku = observer.new SpeakTask();
            speakTasku.view = itemView;
            speakTasku.language = "en-GB";
            speakTasku.text = itemData.getWordName();
            speakTasku.execute();
        } else {
            IxleTorActivity.SpeakTask speakTaski = observer.new SpeakTask();
            speakTaski.view = itemView;
            speakTaski.language = "en-US";
            speakTaski.text = itemData.getWordName();
            speakTaski.execute();
        }
    }

    /**
     * The activity passed here must be non-null, because each tap calls new SpeakTask on it.
     */
    EnWordSpeakItemListener(@NonNull IxleTorActivity observer) {
        this.observer = observer;
    }
}
