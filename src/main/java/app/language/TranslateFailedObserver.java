/*
 * When a failure message arrives, marks the newest input-screen item as failed by setting its
 * input text to a fixed failure string and redrawing the list.
 */
package app.language;

import androidx.lifecycle.Observer;

import com.talrivel.translator.bean.RealTimeBean;
import com.talrivel.translator.ui.MainActivity;

import java.util.ArrayList;

public final class TranslateFailedObserver implements Observer<String> {
    public final MainActivity activity;

    public TranslateFailedObserver(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onChanged(String str) {
        MainActivity mainActivity = this.activity;
        // The message itself is ignored; with no items, nothing changes.
        if (mainActivity.inputAdapter.items.size() != 0) {
            ArrayList arrayList = mainActivity.inputAdapter.items;
            ((RealTimeBean) arrayList.get(arrayList.size() - 1)).setInputText("翻译失败");
            mainActivity.inputAdapter.notifyDataSetChanged();
        }
    }
}
