/*
 * Scrolls the language list to the first group whose name's first letter, as given by
 * PinyinUtils.getFirstLetter, equals the letter passed to a.
 */
package app.result.handlers;

import android.widget.ExpandableListView;

import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.utils.PinyinUtils;
import com.lzj.sidebar.SideBarLayout;

public final class SideBarLetterListener implements SideBarLayout.a_2{
    public final TranslationResultsActivity activity;
    public final ExpandableListView listView;

    public SideBarLetterListener(TranslationResultsActivity activity, ExpandableListView listView) {
        this.activity = activity;
        this.listView = listView;
    }

    @Override
    public final void a(String letter) {
        // Groups are scanned in langList order and the first match wins. If none matches, the list
        // does not move. The comparison is exact string equality.
        for (int i = 0; i < activity.langList.size(); i++) {
            if (PinyinUtils.getFirstLetter(activity.langList.get(i).getName()).equals(letter)) {
                listView.smoothScrollToPositionFromTop(i, 0);
                break;
            }
        }
    }
}
