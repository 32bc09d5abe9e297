/*
 * On confirmation, wipes the stored and in-memory history for the activity's current mode and
 * replaces the list with an empty-state placeholder. Each handled mode writes an empty string to
 * its own preference key, clears its lists, and fills the placeholder from a data-dictionary
 * entry. Modes 0 and 1 also set cleanSpeech, mode 3 sets cleaninput and mode 4 sets peechToText.
 * Modes other than 0, 1, 3 and 4 leave everything as is.
 */
package app.language;

import com.talrivel.translator.adapter.InputAdapter;
import com.talrivel.translator.adapter.SpeechToTextAdapter;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.ui.MainActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;
import prefs.AppPreferences;

public final class ModeConfirmListener implements OnConfirmListener {
    public final MainActivity activity;

    @Override
    public final void onConfirm() {
        MainActivity activity = this.activity;
        int mode = activity.mode;
        if (mode == 0) {
            // Modes 0 and 1 both clear mainAdapter, but each empties its own saved list
            // key.
            AppPreferences.getInstance().putBoolean("cleanSpeech", true);
            AppPreferences.getInstance().putString("interpretList", "");
            activity.resultBeans.clear();
            activity.interpretList.clear();
            // 8 is View.GONE and 0 is View.VISIBLE, so the list hides and the empty layout shows
            // in its place.
            activity.mainBinding.recyclerView.setVisibility(8);
            activity.mainBinding.emptyLayout.setVisibility(0);
            activity.mainBinding.emptyTitle.setText("\u70b9\u51fb\u4e0b\u65b9\u6309\u94ae\u5f00\u59cb\u503e\u542c");
            String ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            // Each ';' in the dictionary text becomes a line break, so a value of "a;b" shows as
            // two lines, a and b.
            activity.mainBinding.emptyContent.setText(ssfy.replace(";", "\n"));
            activity.mainAdapter.clearItems();
        } else if (mode == 1) {
            AppPreferences.getInstance().putBoolean("cleanSpeech", true);
            AppPreferences.getInstance().putString("realList", "");
            activity.resultBeans.clear();
            activity.realList.clear();
            activity.mainBinding.recyclerView.setVisibility(8);
            activity.mainBinding.emptyLayout.setVisibility(0);
            // Mode 1 uses a different fixed title from mode 0 but the same ssfy dictionary entry
            // for the body.
            activity.mainBinding.emptyTitle.setText("\u70b9\u51fb\u4e0b\u65b9\u5f00\u59cb\u8bb2\u8bdd");
            String ssfy = CacheStoreKt.getAppInfo().getDataDictionary().getSsfy();
            activity.mainBinding.emptyContent.setText(ssfy.replace(";", "\n"));
            activity.mainAdapter.clearItems();
        } else if (mode == 3) {
            activity.mainBinding.recyclerView.setVisibility(8);
            activity.mainBinding.emptyLayout.setVisibility(0);
            activity.mainBinding.emptyTitle.setText("\u70b9\u51fb\u4e0b\u65b9\u8f93\u5165\u7ffb\u8bd1");
            String srfy = CacheStoreKt.getAppInfo().getDataDictionary().getSrfy();
            activity.mainBinding.emptyContent.setText(srfy.replace(";", "\n"));
            // In modes 3 and 4 the adapter's list is cleared directly, so
            // notifyDataSetChanged has to follow or the list keeps showing the old rows.
            AppPreferences.getInstance().putString("inputList", "");
            activity.pendingBeans.clear();
            activity.inputList.clear();
            AppPreferences.getInstance().putBoolean("cleaninput", true);
            InputAdapter inputAdapter = activity.inputAdapter;
            inputAdapter.items.clear();
            inputAdapter.notifyDataSetChanged();
        } else if (mode == 4) {
            activity.mainBinding.recyclerView.setVisibility(8);
            activity.mainBinding.emptyLayout.setVisibility(0);
            // Mode 4 shares its title string with mode 1.
            activity.mainBinding.emptyTitle.setText("\u70b9\u51fb\u4e0b\u65b9\u5f00\u59cb\u8bb2\u8bdd");
            String lyzwz = CacheStoreKt.getAppInfo().getDataDictionary().getLyzwz();
            activity.mainBinding.emptyContent.setText(lyzwz.replace(";", "\n"));
            AppPreferences.getInstance().putString("voicetextList", "");
            activity.sessionBeans.clear();
            activity.voiceTextList.clear();
            AppPreferences.getInstance().putBoolean("peechToText", true);
            SpeechToTextAdapter adapter = activity.speechToTextAdapter;
            adapter.messages.clear();
            adapter.notifyDataSetChanged();
        }
    }

    public ModeConfirmListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
