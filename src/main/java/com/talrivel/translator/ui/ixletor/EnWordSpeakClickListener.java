/*
 * Turns a tap on a word row into speech. Each tap builds a new SpeakTask bound to the held
 * activity, fills in the tapped view, a locale tag and the word's name, then starts it.
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import androidx.annotation.NonNull;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.EnWordLearnAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

public final class EnWordSpeakClickListener implements EnWordLearnAdapter.EnWordClickListener {
    private final IxleTorActivity observer;

    @Override
    public void onItemClick(View itemView, TakingWorKBean.ListBean itemData) {
        // Only the ll_English view gets en-GB; a tap on any other view id falls through to en-US.
        if (itemView.getId() == R.id.ll_English) {
            // The inner-class creation ties every task to the activity stored in observer.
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

    EnWordSpeakClickListener(@NonNull IxleTorActivity observer) {
        this.observer = observer;
    }


}
