/*
 * Stores supported-language data for the left translate side: the common list, sorted with
 * LanguageComparator, becomes commLanguagesLeft, hots becomes hotLanguagesLeft, and the translate
 * sort adapter is rebuilt.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.talrivel.translator.adapter.NewSortAdapter;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.utils.LanguageComparator;

import java.util.Collections;

public final class LanguageListObserver4 implements Observer<SupprotLanguageBean> {
    public final MainActivity activity;

    public LanguageListObserver4(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(SupprotLanguageBean supprotLanguageBean) {
        SupprotLanguageBean supprotLanguageBean2 = supprotLanguageBean;
        int size = supprotLanguageBean2.getComm().size();
        MainActivity mainActivity = this.activity;
        // An empty comm list keeps the old commLanguagesLeft.
        if (size != 0) {
            mainActivity.commLanguagesLeft = supprotLanguageBean2.getComm();
            Collections.sort(mainActivity.commLanguagesLeft, new LanguageComparator());
        }
        // The adapter is rebuilt only on non-empty hots, wrapping commLanguagesLeft as it stands
        // after the step above.
        if (supprotLanguageBean2.getHots().size() > 0) {
            mainActivity.hotLanguagesLeft = supprotLanguageBean2.getHots();
            mainActivity.translateSortAdapter = new NewSortAdapter(mainActivity.commLanguagesLeft);
        }
    }
}
