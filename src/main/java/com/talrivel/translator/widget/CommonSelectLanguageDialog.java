package com.talrivel.translator.widget;

import android.view.Gravity;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.common.frame.base.BaseDialogFragment;
import com.talrivel.translator.R;
import com.talrivel.translator.adapter.NewSortAdapter;
import com.talrivel.translator.adapter.TransverseAdapter;
import com.talrivel.translator.bean.SupprotLanguageBean;
import com.talrivel.translator.databinding.DialogCommonSelectLanguageBinding;
import com.talrivel.translator.ui.guide.GuideCallbackHandler;
import com.talrivel.translator.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * Bottom language picker over lists the caller hands in: the hot languages on top, the full list
 * below with a letter side bar. A pick goes to listener as (name, language) and closes the dialog.
 */
public final class CommonSelectLanguageDialog extends BaseDialogFragment<DialogCommonSelectLanguageBinding> {

    public interface OnLanguageSelectedListener {
        void onLanguageSelected(String name, String language);
    }

    public List<SupprotLanguageBean.HotsBean> hots = new ArrayList<>();
    public List<SupprotLanguageBean.CommBean> languages = new ArrayList<>();
    public OnLanguageSelectedListener listener;
    public LinearLayoutManager layoutManager;

    /**
     * Side bar letter: scrolls the full list to the first language whose pinyin initial is letter;
     * with no such language the list stays where it is.
     */
    public static void onSideBarSelected(List<SupprotLanguageBean.CommBean> list, CommonSelectLanguageDialog dialog, String letter) {
        for (int i = 0; i < list.size(); i++) {
            if (PinyinUtils.getFirstLetter(list.get(i).getName()).equals(letter)) {
                dialog.layoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    @Override
    public void initView() {
        DialogCommonSelectLanguageBinding binding = getBinding();
        binding.firstRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        TransverseAdapter hotAdapter = new TransverseAdapter(hots);
        hotAdapter.itemClickListener = (parent, view, position, bean) -> select(bean.getName(), bean.getLanguage());
        binding.firstRecyclerView.setAdapter(hotAdapter);

        layoutManager = new LinearLayoutManager(getContext());
        binding.secondRecyclerView.setLayoutManager(layoutManager);
        NewSortAdapter sortAdapter = new NewSortAdapter(new ArrayList<>(languages));
        sortAdapter.setOnItemClickListener(position -> {
            select(languages.get(position).getName(), languages.get(position).getLanguage());
            return Unit.INSTANCE;
        });
        binding.secondRecyclerView.setAdapter(sortAdapter);

        binding.sideBarLayout.reset();
        binding.sideBarLayout.setSideBarLayout(new GuideCallbackHandler(2, languages, this));
    }

    private void select(String name, String language) {
        if (listener != null) {
            listener.onLanguageSelected(name, language);
        }
        dismissAllowingStateLoss();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_common_select_language;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }
}
