/*
 * Turns taps in an English word row into speech. Each tap builds a UCropActivity.SpeakTask with
 * the row's word name and a locale chosen by which view was tapped, then starts it with no
 * arguments.
 */
package com.talrivel.translator.ui.camera;

import android.view.View;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.ENWordAdapter;
import com.talrivel.translator.bean.TakingWorKBean;

public final class EnWordClickListener implements ENWordAdapter.OnWordClickListener {
    private final UCropActivity activity;

    public EnWordClickListener(UCropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, TakingWorKBean.ListBean listBean) {
        // The us_start view speaks en-GB. Every other view id falls to en-US, which also makes
        // SpeakTask show and hide progressbaren rather than progressbarzh.
        if (view.getId() == R.id.us_start) {
            UCropActivity.SpeakTask activity = this.activity.new SpeakTask();
            activity.view = view;
            activity.language = "en-GB";
            activity.text = listBean.getWordName();
            activity.execute(new String[0]);
        } else {
            UCropActivity.SpeakTask activity =  this.activity.new SpeakTask();
            activity.view = view;
            activity.language = "en-US";
            activity.text = listBean.getWordName();
            activity.execute(new String[0]);
        }

    }
}
