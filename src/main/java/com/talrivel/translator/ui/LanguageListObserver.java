/*
 * Reacts to the locale list that MainViewModel.loadSpeechTag publishes. An empty list does
 * nothing. A single entry is applied immediately and spoken. Two or more open a bottom dialog
 * where LanguageClickListener handles the pick, and BubbleTipsDismissListener runs when the dialog
 * closes.
 */
package com.talrivel.translator.ui;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.language.BubbleTipsDismissListener;

import com.talrivel.translator.R;
import com.talrivel.translator.adapter.SeletedReadAdapter;
import com.talrivel.translator.bean.LanguageRead;
import com.lzj.sidebar.SideBarLayout;

import java.util.List;

public final class LanguageListObserver implements Observer<List<LanguageRead>> {
    public final MainActivity activity;

    public LanguageListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(List<LanguageRead> languageReads) {
        // The resultCount mapping repeats LanguageClickListener.onItemClick line for line, so a
        // change to one must be made in both. A null list would throw at size().
        if (languageReads.size() == 1) {
            if (MainActivity.resultCount == 1) {
                MainActivity.speechTag2 = languageReads.get(0).getLocale();
                activity.mainAdapter.setLanguageReading(activity.funIndex, languageReads.get(0).getLocale());
            } else if (MainActivity.resultCount == 2) {
                activity.mainAdapter.setLanguageReading(activity.funIndex, languageReads.get(0).getLocale());
                MainActivity.speechTag1 = languageReads.get(0).getLocale();
            } else if (MainActivity.resultCount == 3) {
                activity.inputAdapter.setLanguageReadingAt(activity.funIndex, languageReads.get(0).getLocale());
                MainActivity.inputTag2 = languageReads.get(0).getLocale();
            } else if (MainActivity.resultCount == 4) {
                activity.inputAdapter.setLanguageReadingAt(activity.funIndex, languageReads.get(0).getLocale());
                MainActivity.inputTag1 = languageReads.get(0).getLocale();
            }
            activity.speakTask.language = languageReads.get(0).getLocale();
            activity.speakTask.execute(new String[0]);
        } else if (languageReads.size() >= 2) {
            Dialog bottomDialog = new Dialog(activity, R.style.dialog);
            View contentView = View.inflate(activity, R.layout.dialog_seleted_lang, null);
            bottomDialog.setContentView(contentView);
            RecyclerView rv_extra = contentView.findViewById(R.id.rv_extra);
            SideBarLayout sideBarLayout = contentView.findViewById(R.id.tv_sidebar);
            // The side index bar is hidden for this short list.
            sideBarLayout.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
            rv_extra.setLayoutManager(layoutManager);
            SeletedReadAdapter adapter = new SeletedReadAdapter(languageReads);
            rv_extra.setAdapter(adapter);
            // The listener holds the dialog so it can close it after a pick.
            adapter.itemClickListener = new LanguageClickListener(activity, bottomDialog);
            Window dialogWindow = bottomDialog.getWindow();
            dialogWindow.setGravity(Gravity.BOTTOM);
            dialogWindow.setWindowAnimations(R.style.MyDialog_AMStyle);
            Display display = activity.getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
            WindowManager.LayoutParams lp = bottomDialog.getWindow().getAttributes(); // 获取对话框当前的参数值
            // For example, a 2000-pixel-high display gives a dialog 800 pixels high, spanning the
            // full display width.
            lp.height = (int) (display.getHeight() * 0.4); // 高度设置为屏幕的0.4
            lp.width = (int) (display.getWidth()); // 宽度设置为屏幕
            bottomDialog.getWindow().setAttributes(lp);
            // Runs both when a row is picked and when the user cancels the dialog.
            bottomDialog.setOnDismissListener(new BubbleTipsDismissListener(activity));
            bottomDialog.show();

        }
    }
}
