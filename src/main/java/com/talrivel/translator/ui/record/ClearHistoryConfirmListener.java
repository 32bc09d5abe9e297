/*
 * Runs when the user confirms clearing history in RecordActivity. It posts an EventBus Message
 * with what 5, empties five stored history preference strings, and empties the activity's
 * in-memory list.
 */
package com.talrivel.translator.ui.record;

import android.os.Message;

import org.greenrobot.eventbus.EventBus;
import prefs.AppPreferences;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public final class ClearHistoryConfirmListener implements OnConfirmListener {

    public final RecordActivity activity;



    @Override
    public void onConfirm() {
        Message message = new Message();
        message.what = 5;
        EventBus.getDefault().post(message);

        // Only "jilu" is read back by RecordActivity; the other keys are cleared alongside it.
        AppPreferences.getInstance().putString("jilu", "");
        AppPreferences.getInstance().putString("voicetextList", "");
        AppPreferences.getInstance().putString("realList", "");
        AppPreferences.getInstance().putString("inputList", "");
        AppPreferences.getInstance().putString("interpretList", "");
            // The list is cleared even when no adapter exists.
            activity.records.clear();
            // The adapter is null when the screen opened with no records.
            if (activity.adapter != null){
                activity.adapter.notifyDataSetChanged();
    }
}

    public ClearHistoryConfirmListener(RecordActivity recordActivity) {

        this.activity = recordActivity;
    }
}
