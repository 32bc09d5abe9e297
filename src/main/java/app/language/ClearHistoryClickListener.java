/*
 * Clears the history of whichever screen mode the main activity is in when the clear button is
 * tapped. For modes 0, 1, 3 and 4 it first reads a per-mode preference flag. If the flag is unset,
 * it hands off to the activity's clear dialog and returns. Otherwise it empties that mode's
 * in-memory lists and adapter, writes an empty string over the saved list in preferences, and
 * swaps the recycler view (8, GONE) for the empty-state layout (0, VISIBLE) with a mode-specific
 * title and hint.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.adapter.InputAdapter;
import com.talrivel.translator.adapter.SpeechToTextAdapter;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.ui.MainActivity;

import prefs.AppPreferences;

public final class ClearHistoryClickListener implements View.OnClickListener {
    /**
     * Activity whose mode, lists, adapters and binding are read and emptied; set once in the
     * constructor.
     */
    public final MainActivity activity;

    public ClearHistoryClickListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        String ssfy;
        MainActivity mainActivity = this.activity;
        // Modes 0 and 1 share resultBeans and mainAdapter, mode 3 uses the input adapter and mode
        // 4 the speech-to-text adapter. Any other value, such as 2, matches no branch and the tap
        // does nothing.
        int n0 = mainActivity.mode;
        if (n0 == 0) {
            // Unless the user chose to clear without asking, show the clear dialog; its confirm
            // empties the in-memory lists, so a cancel keeps them.
            if (!AppPreferences.getInstance().preferences.getBoolean("cleanSpeech", false)) {
                MainActivity.showClearDialog(mainActivity);
                return;
            }
            mainActivity.resultBeans.clear();
            mainActivity.interpretList.clear();
            mainActivity.mainAdapter.clearItems();
            mainActivity.mainBinding.recyclerView.setVisibility(8);
            mainActivity.mainBinding.emptyLayout.setVisibility(0);
            mainActivity.mainBinding.emptyTitle.setText("点击下方按钮开始倾听");
            AppPreferences.getInstance().put("interpretList", "");
            ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            // The dictionary hint separates lines with semicolons; each becomes a newline, so
            // "a;b" shows as two lines.
            mainActivity.mainBinding.emptyContent.setText(ssfy.replace(";", "\n"));
        } else if (n0 == 1) {
            // Mode 1 is gated by the same cleanSpeech flag as mode 0, but clears realList and its
            // saved key instead of interpretList.
            if (!AppPreferences.getInstance().preferences.getBoolean("cleanSpeech", false)) {
                MainActivity.showClearDialog(mainActivity);
                return;
            }
            mainActivity.resultBeans.clear();
            mainActivity.realList.clear();
            mainActivity.mainAdapter.clearItems();
            mainActivity.mainBinding.recyclerView.setVisibility(8);
            mainActivity.mainBinding.emptyLayout.setVisibility(0);
            mainActivity.mainBinding.emptyTitle.setText("点击下方开始讲话");
            AppPreferences.getInstance().put("realList", "");
            ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            mainActivity.mainBinding.emptyContent.setText(ssfy.replace(";", "\n"));
        } else if (n0 == 3) {
            // Mode 3 has its own cleaninput flag and clears the input adapter's items directly,
            // then notifies the adapter so the empty list is redrawn.
            if (!AppPreferences.getInstance().preferences.getBoolean("cleaninput", false)) {
                MainActivity.showClearDialog(mainActivity);
                return;
            }
            mainActivity.pendingBeans.clear();
            mainActivity.inputList.clear();
            AppPreferences.getInstance().put("inputList", "");
            InputAdapter inputAdapter = mainActivity.inputAdapter;
            inputAdapter.items.clear();
            inputAdapter.notifyDataSetChanged();
            mainActivity.mainBinding.recyclerView.setVisibility(8);
            mainActivity.mainBinding.emptyLayout.setVisibility(0);
            mainActivity.mainBinding.emptyTitle.setText("点击下方输入翻译");
            String srfy = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
            mainActivity.mainBinding.emptyContent.setText(srfy.replace(";", "\n"));
        } else if (n0 == 4) {
            // Mode 4 is gated by the peechToText flag, and its saved key is spelled voicetextList.
            if (!AppPreferences.getInstance().preferences.getBoolean("peechToText", false)) {
                MainActivity.showClearDialog(mainActivity);
                return;
            }
            mainActivity.sessionBeans.clear();
            mainActivity.voiceTextList.clear();
            AppPreferences.getInstance().put("voicetextList", "");
            SpeechToTextAdapter speechToTextAdapter = mainActivity.speechToTextAdapter;
            speechToTextAdapter.messages.clear();
            speechToTextAdapter.notifyDataSetChanged();
            mainActivity.mainBinding.recyclerView.setVisibility(8);
            mainActivity.mainBinding.emptyLayout.setVisibility(0);
            mainActivity.mainBinding.emptyTitle.setText("点击下方开始讲话");
            String lyzwz = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
            mainActivity.mainBinding.emptyContent.setText(lyzwz.replace(";", "\n"));
        }
    }
}
