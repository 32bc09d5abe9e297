/*
 * A Kotlin function object for a translation row of MainAdapter. invoke casts its argument to the
 * View, clears the item's voice status and makes the status icon invisible. When the adapter is
 * attached and has a listener, it then passes the view, position and item to onItemClick, and
 * finally returns null.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MainDismissCallback2 implements Function1 {
    public final MainAdapter adapter;
    public final int position;
    public final MainAdapter.TranslationViewHolder holder;

    public MainDismissCallback2(MainAdapter adapter, int position, MainAdapter.TranslationViewHolder holder) {
        this.adapter = adapter;
        this.position = position;
        this.holder = holder;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        View view = (View) o;
        MainAdapter mainAdapter = this.adapter;
        ArrayList items = mainAdapter.items;
        // The item is changed before the listener runs, so the listener already sees its voice
        // status as false.
        int position = this.position;
        ((RealTimeBean) items.get(position)).setVoiceStatus(false);
        // 4 is View.INVISIBLE, so the icon stays in the layout but is not drawn.
        this.holder.statusIcon.setVisibility(4);
        if (mainAdapter.recyclerView != null) {
            MainAdapter.OnItemActionListener callback = mainAdapter.listener;
            if (callback != null) {
                callback.onItemClick(view, position, (RealTimeBean) items.get(position));
            }
        }
        return null;
    }
}
