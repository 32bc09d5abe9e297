/*
 * Does for the third radio button what the English check handler does for the second. When it
 * becomes checked, it colours itself white and the other two black and opens the Japanese popup.
 */
package app.result.handlers;

import android.view.View;
import android.widget.CompoundButton;

import com.talrivel.translator.databinding.ActivityTranslationResultsBinding;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.R;

public final class JapaneseCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TranslationResultsActivity activity;

    public JapaneseCheckListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        if (isChecked == true) {
            int defaultValue = TranslationResultsActivity.DEFAULT_VALUE;
            ((ActivityTranslationResultsBinding)activity.binding).thirdRadioButton.setTextColor(activity.getColor(R.color.white));
            ((ActivityTranslationResultsBinding)activity.binding).firstRadioButton.setTextColor(activity.getColor(R.color.black));
            ((ActivityTranslationResultsBinding)activity.binding).secondRadioButton.setTextColor(activity.getColor(R.color.black));
            // A hidden third button gets the colour change but no popup. Checking it from the
            // language dialog while it is not visible therefore shows nothing.
            if (((ActivityTranslationResultsBinding)activity.binding).thirdRadioButton.getVisibility() == View.VISIBLE)
                activity.showLanguagePopup(((ActivityTranslationResultsBinding)activity.binding).thirdRadioButton, activity.japaneseList);
        }
    }
}
