/*
 * Stores the translation language list for the input screen: the common list, sorted with
 * PinyinNameComparator, becomes transCommBeans, hots becomes transHotBeans, and a new
 * InputSortAdapter wraps transCommBeans.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.talrivel.translator.adapter.InputSortAdapter;
import com.talrivel.translator.bean.TranslationListBean;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.utils.PinyinNameComparator;

import java.util.Collections;

public final class TranslationListObserver2 implements Observer<TranslationListBean> {
    public final MainActivity activity;

    public TranslationListObserver2(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(TranslationListBean translationListBean) {
        TranslationListBean translationListBean2 = translationListBean;
        int size = translationListBean2.getComm().size();
        MainActivity mainActivity = this.activity;
        // An empty comm list keeps the old transCommBeans.
        if (size != 0) {
            mainActivity.transCommBeans = translationListBean2.getComm();
            Collections.sort(mainActivity.transCommBeans, new PinyinNameComparator());
        }
        // The adapter is rebuilt only on non-empty hots, so an update with hots but no comm wraps
        // the previous common list.
        if (translationListBean2.getHots().size() > 0) {
            mainActivity.transHotBeans = translationListBean2.getHots();
            mainActivity.inputSortAdapter = new InputSortAdapter(mainActivity.transCommBeans);
        }
    }
}
