/*
 * Turns a hot-language list item click into a call to a static CameraFragment handler. The call
 * carries a TextView and a position captured when this listener was created.
 */
package com.talrivel.translator.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.adapter.TransverseAdapter2;
import com.talrivel.translator.bean.TranslationListBean;

public final class HotItemClickListener implements TransverseAdapter2.OnTranslationItemClickListener {
    public final TextView textView;
    public final int position;
    public final CameraFragment fragment;

    public HotItemClickListener(CameraFragment fragment, TextView textView, int position) {
        this.textView = textView;
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, View view, int position2, TranslationListBean.HotsBean hotsBean) {
        // The handler receives the stored position alongside the clicked row's own position2 and
        // its bean, so both positions reach it.
        CameraFragment.onLanguageSelected(this.textView, this.position, this.fragment, recyclerView, view, position2, hotsBean);
    }
}
