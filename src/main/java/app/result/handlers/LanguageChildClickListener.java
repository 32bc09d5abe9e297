/*
 * Handles picking a specific language from an expanded group in the language dialog. It records
 * the group's list and name, and the picked entry's native name, on the activity, then closes the
 * dialog. It syncs the radio buttons for Japanese and English, shows a loading dialog, and starts
 * a translation through the view model with activity.key.
 */
package app.result.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;

import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.databinding.ActivityTranslationResultsBinding;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.utils.LoadingDialog2;

public final class LanguageChildClickListener implements ExpandableListView.OnChildClickListener {
    public final TranslationResultsActivity activity;
    public final Dialog dialog;

    public LanguageChildClickListener(TranslationResultsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // targetList becomes the whole group, so the first radio button's popup later offers this
        // group's entries whenever its label is not "中文".
        activity.targetList = activity.langList.get(groupPosition).getList();
        activity.otherLangName = activity.langList.get(groupPosition).getName();
        dialog.dismiss();
        activity.selectedLangName = ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(childPosition)).getToNativeName();
        // Only these two exact native names move the selection. Checking a radio button fires its
        // check listener, which recolours the buttons and may open that button's popup. Any other
        // language leaves the buttons as they are.
        if (activity.selectedLangName.equals("日语 - 日本語")) {
            ((ActivityTranslationResultsBinding)activity.binding).thirdRadioButton.setChecked(true);
        } else if (activity.selectedLangName.equals("英语 - English")) {
            ((ActivityTranslationResultsBinding)activity.binding).secondRadioButton.setChecked(true);
        }

        LoadingDialog2.show(activity);
        // Type 1 entries translate from the activity's fromLang. Every other type passes the
        // entry's own source language to translateLiteral.
        if (((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(childPosition)).getType() == 1) {
            activity.viewModel.translateText(activity.fromLang, ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(childPosition)).getTo(), activity.key);
        } else {
            activity.viewModel.translateLiteral(activity.fromLang, ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(childPosition)).getFrom(), ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(childPosition)).getTo(), activity.key);
        }
        // Returning false reports the click as unhandled to ExpandableListView.
        return false;
    }
}
