/*
 * Speaks a word from the second list, the one filled from translateResult, when a view in one of
 * its rows is tapped. British or American English is chosen by which view was hit.
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.EnWordLearnAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

public final class EnWordListListener implements EnWordLearnAdapter.EnWordClickListener {
    public final IxleTorActivity activity;

    public EnWordListListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, TakingWorKBean.ListBean bean) {
        // Tapping tv_english gives "en-GB", and SpeakTask shows progress_bar_uk for any language
        // other than "en-US". For example, tapping tv_english on "apple" speaks it in en-GB and
        // spins the UK bar.
        if (view.getId() == R.id.tv_english) {
            IxleTorActivity.SpeakTask task = this.activity.new SpeakTask();
            task.view = view;
            task.language = "en-GB";
            task.text = bean.getWordName();
            task.execute();
        } else {
            // Every other tapped view gets "en-US", which shows and later hides progress_bar_us.
            IxleTorActivity.SpeakTask task2 = this.activity.new SpeakTask();
            task2.view = view;
            task2.language = "en-US";
            task2.text = bean.getWordName();
            task2.execute();
        }
    }

}
