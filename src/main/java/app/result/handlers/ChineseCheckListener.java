/*
 * Reacts to the first radio button becoming checked. It marks that button as selected by colouring
 * its text white and the other two black, then opens the activity's language popup anchored on it.
 * Which list the popup shows depends on the button's label, so the same button can offer either
 * the Chinese variants or whatever target list the activity currently holds.
 */
package app.result.handlers;

import android.widget.CompoundButton;

import com.talrivel.translator.databinding.ActivityTranslationResultsBinding;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.R;

public final class ChineseCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final TranslationResultsActivity activity;

    public ChineseCheckListener(TranslationResultsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Unchecking does nothing, so only the newly checked button recolours the row and opens a
        // popup.
        if (isChecked == true) {
            int defaultValue = TranslationResultsActivity.DEFAULT_VALUE;
            ((ActivityTranslationResultsBinding)activity.binding).firstRadioButton.setTextColor(activity.getColor(R.color.white));
            ((ActivityTranslationResultsBinding)activity.binding).thirdRadioButton.setTextColor(activity.getColor(R.color.black));
            ((ActivityTranslationResultsBinding)activity.binding).secondRadioButton.setTextColor(activity.getColor(R.color.black));
            // Only a label of exactly "中文" selects chineseList. Any other label, such as a
            // language set from the dialog, yields an empty name and falls through to targetList.
            String langName = ((ActivityTranslationResultsBinding)activity.binding).firstRadioButton.getText().equals("中文")
                    ? "简体中文 - 简体中文" : "";
            if (langName.equals("简体中文 - 简体中文")) {
                activity.showLanguagePopup(((ActivityTranslationResultsBinding)activity.binding).firstRadioButton, activity.chineseList);
            } else {
                activity.showLanguagePopup(((ActivityTranslationResultsBinding)activity.binding).firstRadioButton, activity.targetList);
            }
        }
    }
}
