/*
 * Handles taps on group headers in the language dialog. A group with exactly one entry is treated
 * as a direct pick: the same state updates and translation request as a child click run on entry
 * 0, and the dialog closes. Groups of any other size fall through, so the list expands or
 * collapses them to show their children.
 */
package app.result.handlers;

import android.app.Dialog;
import android.view.View;
import android.widget.ExpandableListView;

import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.databinding.ActivityTranslationResultsBinding;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.utils.LoadingDialog2;

public final class LanguageGroupClickListener implements ExpandableListView.OnGroupClickListener {
    public final TranslationResultsActivity activity;
    public final Dialog dialog;

    public LanguageGroupClickListener(TranslationResultsActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // For example, a group holding only one language translates at once, while a group holding
        // three opens to show those three.
        if (activity.langList.get(groupPosition).getList().size() == 1) {
            activity.targetList = activity.langList.get(groupPosition).getList();
            activity.otherLangName = activity.langList.get(groupPosition).getName();
            activity.selectedLangName = ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(0)).getToNativeName();
            // As with children, only the Japanese and English native names check a radio button,
            // which then fires that button's check listener.
            if (activity.selectedLangName.equals("日语 - 日本語")) {
                ((ActivityTranslationResultsBinding)activity.binding).thirdRadioButton.setChecked(true);
            } else if (activity.selectedLangName.equals("英语 - English")) {
                ((ActivityTranslationResultsBinding)activity.binding).secondRadioButton.setChecked(true);
            }

            LoadingDialog2.show(activity);
            // As for a child: type 1 translates the text, any other type asks for the literal
            // form from the entry's own source language.
            if (((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(0)).getType() == 1) {
                activity.viewModel.translateText(activity.fromLang, ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(0)).getTo(), activity.key);
            } else {
                activity.viewModel.translateLiteral(activity.fromLang, ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(0)).getFrom(), ((PictureTranslationBean.ListLangBean.ListBean) activity.langList.get(groupPosition).getList().get(0)).getTo(), activity.key);
            }
            dialog.dismiss();
            // Returning true consumes the tap, so a single-entry group never expands. The false
            // return below lets ExpandableListView toggle larger groups.
            return true;
        }
        return false;
    }
}
