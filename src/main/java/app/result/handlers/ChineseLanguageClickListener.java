/*
 * Reopens the language popup when the first radio button is tapped. It uses the same label test as
 * the check handler: "中文" selects chineseList and anything else selects targetList.
 */
package app.result.handlers;

import android.view.View;
import android.widget.PopupWindow;

import com.talrivel.translator.ui.result.TranslationResultsActivity;

public final class ChineseLanguageClickListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    public ChineseLanguageClickListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PopupWindow popupWindow = activity.languagePopup;
        // A null popup means none has been shown yet. An open one is left alone, so a second tap
        // does not stack another popup.
        if (popupWindow == null || !popupWindow.isShowing()) {
            String langName = activity.binding.firstRadioButton.getText().equals("中文")
                    ? "简体中文 - 简体中文" : "";
            if (langName.equals("简体中文 - 简体中文")) {
                activity.showLanguagePopup(activity.binding.firstRadioButton, activity.chineseList);
            } else {
                activity.showLanguagePopup(activity.binding.firstRadioButton, activity.targetList);
            }
        }
    }
}
