package com.talrivel.translator.adapter;

import android.view.View;

import com.blankj.utilcode.util.GsonUtils;
import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.ui.MainActivity;

import prefs.AppPreferences;

/**
 * Deletes the message at the position captured when the row was bound, from the list on screen
 * and from the hub's stored voice list.
 */
public final class SpeechDeleteClickListener implements View.OnClickListener {
    public final SpeechToTextAdapter adapter;
    public final int position;

    public SpeechDeleteClickListener(SpeechToTextAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        RealTimeBean message = adapter.messages.remove(position);
        adapter.notifyDataSetChanged();
        // The adapter's context is the hub, whose voiceTextList holds the same message objects.
        MainActivity activity = (MainActivity) adapter.context;
        activity.voiceTextList.remove(message);
        // Stored at once: onStop keeps the old value when the list has become empty.
        AppPreferences.getInstance().putString("voicetextList", GsonUtils.toJson(activity.voiceTextList));
    }
}
