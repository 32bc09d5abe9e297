package com.talrivel.translator.utils;

import com.talrivel.translator.bean.SupprotLanguageBean;

import java.util.Comparator;

/**
 * Orders languages by name the way the sidebar letters run: Chinese and Latin names by pinyin
 * initial, then digits, then anything else.
 */
public final class LanguageComparator implements Comparator<SupprotLanguageBean.CommBean> {
    private final PinyinNameComparator names = new PinyinNameComparator();

    @Override
    public int compare(SupprotLanguageBean.CommBean o1, SupprotLanguageBean.CommBean o2) {
        // compareNames counts its own recursion from 0, as PinyinNameComparator.compare does.
        names.compareCount = 0;
        return names.compareNames(o1.getName(), o2.getName());
    }
}
