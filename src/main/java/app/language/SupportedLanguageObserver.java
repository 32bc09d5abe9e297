/*
 * Stores supported-language data for the right side: the common list, sorted with
 * LanguageComparator, becomes commLanguagesRight and hots becomes hotLanguagesRight. No adapter is
 * built here.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.utils.LanguageComparator;

import java.util.Collections;

public final class SupportedLanguageObserver implements Observer<SupprotLanguageBean> {
    public final MainActivity activity;

    public SupportedLanguageObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(SupprotLanguageBean supprotLanguageBean) {
        SupprotLanguageBean supprotLanguageBean2 = supprotLanguageBean;
        int size = supprotLanguageBean2.getComm().size();
        MainActivity mainActivity = this.activity;
        // An empty comm or hots list leaves the matching field unchanged.
        if (size != 0) {
            mainActivity.commLanguagesRight = supprotLanguageBean2.getComm();
            Collections.sort(mainActivity.commLanguagesRight, new LanguageComparator());
        }
        // hotLanguagesRight is also written by CommLanguageObserver, so whichever update arrives
        // last wins.
        if (supprotLanguageBean2.getHots().size() > 0) {
            mainActivity.hotLanguagesRight = supprotLanguageBean2.getHots();
        }
    }
}
