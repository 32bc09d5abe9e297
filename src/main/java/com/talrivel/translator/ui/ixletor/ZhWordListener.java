/*
 * Speaks a tapped word from the first list in Chinese when the lookup language is "zh".
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import com.talrivel.translator.adapter.ZHWordAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

public final class ZhWordListener implements ZHWordAdapter.ZHWordClickListener {
    public final IxleTorActivity activity;

    public ZhWordListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, TakingWorKBean.ListBean it) {
        IxleTorActivity.SpeakTask task2 = this.activity.new SpeakTask();
        // Any language other than "en-US", this one included, makes SpeakTask use progress_bar_uk.
        task2.language = "zh-CN";
        task2.text = it.getWordName();
        task2.view = view;
        task2.execute(new String[0]);
    }
}
