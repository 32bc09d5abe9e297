/*
 * Backs an ExpandableListView of languages. Each group is a ListLangBean shown by its name, and
 * its children are that group's ListBean entries shown by their native name. Each group header
 * also carries a first-letter label from PinyinUtils. The label is hidden when the previous group
 * has the same first letter, so a run of names under one letter shares a single label. Every
 * getGroupView and getChildView call inflates a new layout instead of using convertView.
 */
package com.talrivel.translator.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrivel.translator.R;
import com.talrivel.translator.bean.PictureTranslationBean;
import com.talrivel.translator.ui.result.TranslationResultsActivity;
import com.talrivel.translator.utils.PinyinUtils;

import java.util.List;

public final class LanguageExpandableAdapter extends BaseExpandableListAdapter {
    public final Context context;
    /**
     * The list is used as passed in. Group and child positions index straight into it and into
     * each group's getList(), so they must stay in range.
     */
    public final List<PictureTranslationBean.ListLangBean> groups;

    @Override // android.widget.ExpandableListAdapter
    public final Object getChild(int groupPosition, int childPosition) {
        return ((PictureTranslationBean.ListLangBean.ListBean) groups.get(groupPosition).getList().get(childPosition)).getToNativeName();
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getChildId(int groupPosition, int childPosition) {
        // Child ids are their child positions and group ids are their group positions.
        // hasStableIds reports these as stable.
        return childPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getChildrenCount(int groupPosition) {
        return groups.get(groupPosition).getList().size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final Object getGroup(int groupPosition) {
        return groups.get(groupPosition).getName();
    }

    @Override // android.widget.ExpandableListAdapter
    public final int getGroupCount() {
        return groups.size();
    }

    @Override // android.widget.ExpandableListAdapter
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean hasStableIds() {
        return true;
    }

    @Override // android.widget.ExpandableListAdapter
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * The activity serves as the inflation context. The raw list is stored as a list of
     * ListLangBean, so its elements must be of that type or the getters fail on access.
     */
    public LanguageExpandableAdapter(TranslationResultsActivity translationResultsActivity, List list) {
        this.context = translationResultsActivity;
        this.groups = list;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(this.context, R.layout.activity_item, null);
        ((TextView) linearLayout.findViewById(R.id.text)).setText(((PictureTranslationBean.ListLangBean.ListBean) this.groups.get(groupPosition).getList().get(childPosition)).getToNativeName());
        return linearLayout;
    }

    @Override // android.widget.ExpandableListAdapter
    public final View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        LinearLayout linearLayout = (LinearLayout) View.inflate(this.context, R.layout.activity_group, null);
        TextView textView = (TextView) linearLayout.findViewById(R.id.first_title);
        // The first group has no predecessor, so it shows its letter label.
        if (groupPosition == 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            int i = groupPosition - 1;
            String name = groups.get(groupPosition).getName();
            // Hides the label when the first letter matches the previous group's. For example, if
            // groups 1 and 2 both map to "A", group 2's label is GONE, while a following group
            // mapped to "B" shows its label.
            if (PinyinUtils.getFirstLetter(name).equals(PinyinUtils.getFirstLetter(groups.get(i).getName()))) {
                textView.setVisibility(View.GONE);
            } else {
                textView.setVisibility(View.VISIBLE);
            }
        }
        // The label text is set even when the label is hidden, so each inflated header is fully
        // filled in.
        textView.setText(PinyinUtils.getFirstLetter(groups.get(groupPosition).getName()));
        ((TextView) linearLayout.findViewById(R.id.text)).setText(groups.get(groupPosition).getName());
        return linearLayout;
    }
}
