/*
 * Turns a finished text translation into a history entry and a chat item on the input screen. It
 * dismisses the loading dialog, builds a SubsetBean for the history list and a RealTimeBean for
 * display, then swaps the adapter's last item for the result. The result is also appended to
 * inputList, and both lists are capped at 50. inputDirection decides which of sourceLang and
 * targetLang is the original and which the translation, and which input tag is used.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.talrivel.translator.adapter.InputAdapter;
import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.bean.SubsetBean;
import com.talrivel.translator.bean.TextTranslate;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.utils.LoadingDialog2;

import java.util.ArrayList;
import java.util.List;

public final class TextTranslateObserver implements Observer<TextTranslate> {
    public final MainActivity activity;

    public TextTranslateObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(TextTranslate textTranslate) {
        RealTimeBean realTimeBean;
        TextTranslate textTranslate2 = textTranslate;
        LoadingDialog2.dismiss();
        MainActivity mainActivity = this.activity;
        // The empty string turns the millisecond timestamp into a String when appended, and is
        // also passed as the last RealTimeBean argument.
        String taget = "";
        // Direction 1 records sourceLang to targetLang with inputTag2; any other value reverses
        // the pair and uses inputTag1.
        if (mainActivity.inputDirection == 1) {
            SubsetBean subsetBean = new SubsetBean();
            subsetBean.setOriginaltext(mainActivity.inputText);
            // Only the first element of getText() is used; an empty list throws
            // IndexOutOfBoundsException.
            subsetBean.setTranslation((String) textTranslate2.getText().get(0));
            subsetBean.setOriginallang(mainActivity.sourceLang);
            subsetBean.setTranslationlang(mainActivity.targetLang);
            subsetBean.setType("输入翻译");
            subsetBean.setTime(System.currentTimeMillis() + taget);
            // At exactly 50 entries the oldest, at index 0, is dropped before the new one is
            // added, so the size stays at 50 once reached.
            if (mainActivity.subsetList.size() == 50) {
                mainActivity.subsetList.remove(0);
                mainActivity.subsetList.add(subsetBean);
            } else {
                mainActivity.subsetList.add(subsetBean);
            }
            realTimeBean = new RealTimeBean(mainActivity.inputText, (String) textTranslate2.getText().get(0), true, mainActivity.inputDirection, mainActivity.sourceLang, mainActivity.targetLang, MainActivity.inputTag2, "", taget);
        } else {
            SubsetBean subsetBean2 = new SubsetBean();
            subsetBean2.setOriginaltext(mainActivity.inputText);
            subsetBean2.setTranslation((String) textTranslate2.getText().get(0));
            subsetBean2.setOriginallang(mainActivity.targetLang);
            subsetBean2.setTranslationlang(mainActivity.sourceLang);
            subsetBean2.setType("输入翻译");
            subsetBean2.setTime(System.currentTimeMillis() + taget);
            if (mainActivity.subsetList.size() == 50) {
                mainActivity.subsetList.remove(0);
                mainActivity.subsetList.add(subsetBean2);
            } else {
                mainActivity.subsetList.add(subsetBean2);
            }
            realTimeBean = new RealTimeBean(mainActivity.inputText, (String) textTranslate2.getText().get(0), true, mainActivity.inputDirection, mainActivity.targetLang, mainActivity.sourceLang, MainActivity.inputTag1, "", taget);
        }
        // The last item is removed and the finished result takes its place; with an empty adapter
        // the result is simply appended.
        if (mainActivity.inputAdapter.items.size() != 0) {
            ArrayList arrayList = mainActivity.inputAdapter.items;
            arrayList.remove(arrayList.size() - 1);
        }
        mainActivity.pendingBeans.add(realTimeBean);
        InputAdapter inputAdapter = mainActivity.inputAdapter;
        inputAdapter.items.add(realTimeBean);
        inputAdapter.notifyDataSetChanged();
        mainActivity.mainBinding.recyclerView.scrollToPosition(mainActivity.inputAdapter.getItemCount() - 1);
        // Setting the view cache size to the item count keeps a cached view for every row.
        mainActivity.mainBinding.recyclerView.setItemViewCacheSize(mainActivity.inputAdapter.items.size());
        // The bean stored is the one at getItemCount() - 1 in the adapter's items, capped at 50
        // the same way as subsetList.
        if (mainActivity.inputList.size() == 50) {
            mainActivity.inputList.remove(0);
            List<RealTimeBean> list = mainActivity.inputList;
            InputAdapter inputAdapter2 = mainActivity.inputAdapter;
            list.add((RealTimeBean) inputAdapter2.items.get(inputAdapter2.getItemCount() - 1));
        } else {
            List<RealTimeBean> list2 = mainActivity.inputList;
            InputAdapter inputAdapter3 = mainActivity.inputAdapter;
            list2.add((RealTimeBean) inputAdapter3.items.get(inputAdapter3.getItemCount() - 1));
        }
        mainActivity.mainBinding.recyclerView.scrollToPosition(mainActivity.inputAdapter.getItemCount() - 1);
        // Clearing inputText means a later result that arrives without new input records null as
        // its original text.
        mainActivity.inputText = null;
    }
}
