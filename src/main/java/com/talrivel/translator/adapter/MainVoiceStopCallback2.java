/*
 * A Kotlin function object for a voice row of MainAdapter. invoke casts its argument to the View,
 * removes the status icon from layout and clears the item's voice status. When the adapter is
 * attached and has a listener, it then reports the view, position and item to onItemClick, and
 * finally returns null.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.bean.RealTimeBean;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

public final class MainVoiceStopCallback2 implements Function1 {
    public final MainAdapter adapter;
    public final MainAdapter.VoiceViewHolder holder;
    public final int position;

    public MainVoiceStopCallback2(MainAdapter adapter, MainAdapter.VoiceViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object o) {
        View view = (View) o;
        MainAdapter mainAdapter = this.adapter;
        // 8 is View.GONE, so the row gives up the icon's space.
        this.holder.statusIcon.setVisibility(8);
        ArrayList items = mainAdapter.items;
        int position = this.position;
        ((RealTimeBean) items.get(position)).setVoiceStatus(false);
        // The listener runs only if both the RecyclerView and the listener are present. The
        // changes above apply either way.
        if (mainAdapter.recyclerView != null) {
            MainAdapter.OnItemActionListener callback = mainAdapter.listener;
            if (callback != null) {
                callback.onItemClick(view, position, (RealTimeBean) items.get(position));
            }
        }
        return null;
    }
}
