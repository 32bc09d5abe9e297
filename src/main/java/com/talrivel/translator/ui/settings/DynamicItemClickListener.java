/*
 * Opens the link of a tapped dynamic-list entry: when the personal-center list reports a click,
 * the host activity starts WebViewActivity with the entry's word URL in the "url" extra.
 */
package com.talrivel.translator.ui.settings;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrivel.translator.adapter.PersonalAdapter;
import com.talrivel.translator.bean.MyInfobean;
import com.talrivel.translator.ui.web.WebViewActivity;

/**
 * “动态列表”条目点击监听器，在 WebViewActivity 中打开条目的链接。
 */
public final class DynamicItemClickListener implements PersonalAdapter.OnItemClickListener {
    /**
     * Serves both as the Context for the Intent and as the activity that launches it.
     */
    private final PersonalCenterActivity host;

    public DynamicItemClickListener(PersonalCenterActivity host) {
        this.host = host;
    }

    @Override
    public void onItemClick(RecyclerView parent,
                            View view,
                            int position,
                            MyInfobean.DynamicListBean bean) {
        // Only the bean is read; parent, view and position are ignored.
        host.startActivity(new Intent(host, WebViewActivity.class)
                .putExtra("url", bean.getWordUrl()));
    }
}
