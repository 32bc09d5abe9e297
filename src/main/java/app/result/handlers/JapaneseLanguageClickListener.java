/*
 * Opens the Japanese popup on the third radio button when it is tapped, unless a language popup is
 * already open. A popup that was never created counts as closed.
 */
package app.result.handlers;

import android.view.View;
import android.widget.PopupWindow;

import com.talrivel.translator.databinding.ActivityTranslationResultsBinding;
import com.talrivel.translator.ui.result.TranslationResultsActivity;

public final class JapaneseLanguageClickListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    public JapaneseLanguageClickListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        PopupWindow popupWindow = activity.languagePopup;
        if (popupWindow == null || !popupWindow.isShowing()) {
            activity.japaneseList.size();
            activity.showLanguagePopup(((ActivityTranslationResultsBinding)activity.binding).thirdRadioButton, activity.japaneseList);
        }
    }
}
