/*
 * Speaks a tapped word from the second list in Chinese when the reply language is "zh".
 */
package com.talrivel.translator.ui.ixletor;

import android.view.View;

import com.talrivel.translator.adapter.ZHWordAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

public final class ZhWordListListener implements ZHWordAdapter.ZHWordClickListener {
    public final IxleTorActivity activity;

    public ZhWordListListener(IxleTorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(View view, TakingWorKBean.ListBean it) {
        IxleTorActivity.SpeakTask task2 = this.activity.new SpeakTask();
        // "zh-CN" is not "en-US", so SpeakTask shows and hides progress_bar_uk for these rows.
        task2.language = "zh-CN";
        task2.text = it.getWordName();
        task2.view = view;
        task2.execute(new String[0]);
    }
}
