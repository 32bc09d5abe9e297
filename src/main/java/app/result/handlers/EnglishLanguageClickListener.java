/*
 * Opens the English popup on the second radio button when it is tapped, as long as no language
 * popup is currently showing. A popup that was never created counts as not showing.
 */
package app.result.handlers;

import android.view.View;
import android.widget.PopupWindow;

import com.talrivel.translator.databinding.ActivityTranslationResultsBinding;
import com.talrivel.translator.ui.result.TranslationResultsActivity;

public final class EnglishLanguageClickListener implements View.OnClickListener {
    public final TranslationResultsActivity activity;

    @Override
    public final void onClick(View v) {
        PopupWindow popupWindow = activity.languagePopup;
        if (popupWindow == null || !popupWindow.isShowing()) {
            activity.showLanguagePopup(((ActivityTranslationResultsBinding)activity.binding).secondRadioButton, activity.englishList);
        }
    }

    public EnglishLanguageClickListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }
}
