/*
 * Receives supported-language data and keeps the common list, sorted with LanguageComparator, as
 * the activity's voice languages, then builds the speech sort adapter over that list.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.talrivel.translator.adapter.NewSortAdapter;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.utils.LanguageComparator;

import java.util.Collections;

public final class CommLanguageObserver implements Observer<SupprotLanguageBean> {
    public final MainActivity activity;

    public CommLanguageObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(SupprotLanguageBean supprotLanguageBean) {
        SupprotLanguageBean supprotLanguageBean2 = supprotLanguageBean;
        int size = supprotLanguageBean2.getComm().size();
        MainActivity mainActivity = this.activity;
        // An empty comm list leaves the previous voiceLanguages in place.
        if (size != 0) {
            mainActivity.voiceLanguages = supprotLanguageBean2.getComm();
            Collections.sort(mainActivity.voiceLanguages, new LanguageComparator());
        }
        // The adapter is rebuilt only when hots is non-empty and wraps whatever voiceLanguages
        // holds at that point, which is the older list if comm was empty.
        if (supprotLanguageBean2.getHots().size() > 0) {
            mainActivity.hotLanguagesRight = supprotLanguageBean2.getHots();
            mainActivity.speechSortAdapter = new NewSortAdapter(mainActivity.voiceLanguages);
        }
    }
}
