/*
 * Speaks the pinyin of a tapped word row. It shows the row's progress bar, then, when the adapter
 * is attached and has a listener, builds a SpeakTask on the listener's UCropActivity with language
 * zh-CN and the item's pinyin, and starts it.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.TakingWorKBean;
import com.talrivel.translator.ui.camera.TakingWordClickListener;
import com.talrivel.translator.ui.camera.UCropActivity;

public final class PinyinFetchClickListener implements View.OnClickListener {
    public final TakingWordAdapter adapter;
    public final TakingWordAdapter.MyViewHolder holder;
    public final int position;

    public PinyinFetchClickListener(TakingWordAdapter adapter, TakingWordAdapter.MyViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The progress bar is shown before the attachment checks, so it appears even when no task
        // is started.
        this.holder.progressBar.setVisibility(0);
        TakingWordAdapter takingWordAdapter = this.adapter;
        if (takingWordAdapter.recyclerView != null) {
            TakingWordAdapter.OnWordClickListener onWordClickListener = takingWordAdapter.listener;
            if (onWordClickListener != null) {
                TakingWorKBean.ListBean bean = takingWordAdapter.items.get(this.position);
                // The listener is cast to TakingWordClickListener to reach its activity. SpeakTask
                // is an inner class, so it has to be created through that activity instance.
                TakingWordClickListener takingWordClickListener = (TakingWordClickListener) onWordClickListener;
                UCropActivity.SpeakTask speakTask = takingWordClickListener.activity.new SpeakTask();
                speakTask.language = "zh-CN";
                speakTask.text = bean.getPinYin();
                // The tapped view is passed along with the text. execute gets an empty argument
                // array because the task reads its inputs from these fields.
                speakTask.view = view;
                speakTask.execute(new String[0]);
            }
        }
    }
}
