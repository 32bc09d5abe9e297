/*
 * Speaks a word from the first list, the one filled from searchResult, when a view in one of its
 * rows is tapped. British or American English is chosen by the id of the tapped view.
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.EnWordLearnAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

public final class EnWordListener implements EnWordLearnAdapter.EnWordClickListener {
    public final IxleTorActivity activity;

    public EnWordListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, TakingWorKBean.ListBean it) {
        // The tv_english id maps to "en-GB", so the row's progress_bar_uk spins while the word is
        // spoken.
        if (view.getId() == R.id.tv_english) {
            IxleTorActivity.SpeakTask task = this.activity.new SpeakTask();
            task.view = view;
            task.language = "en-GB";
            task.text = it.getWordName();
            // The empty array carries nothing; SpeakTask reads language, text and view from its
            // fields.
            task.execute(new String[0]);
        } else {
            // Any other id maps to "en-US", which pairs with progress_bar_us.
            IxleTorActivity.SpeakTask task2 = this.activity.new SpeakTask();
            task2.view = view;
            task2.language = "en-US";
            task2.text = it.getWordName();
            task2.execute(new String[0]);
        }

    }
}
