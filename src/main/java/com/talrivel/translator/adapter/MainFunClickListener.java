/*
 * Handles a tap on a function tab in MainfunAdapter. For any position except 1, it marks the
 * tapped entry as the single selected flag and refreshes the list. Then, when the adapter is
 * attached and has a listener, it tells MainActivity to switch mode to the tapped item's type.
 */
package com.talrivel.translator.adapter;

import android.view.View;

import com.talrivel.translator.ui.MainActivity;

import app.language.MainFunItemListener;

public final class MainFunClickListener implements View.OnClickListener {
    public final MainfunAdapter adapter;
    public final int position;

    public MainFunClickListener(MainfunAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MainfunAdapter mainfunAdapter = this.adapter;
        int i = this.position;
        // Position 1 leaves the selection flags as they were, so the tab already highlighted stays
        // highlighted while the mode switch below still runs.
        if (i != 1) {
            int i2 = 0;
            while (true) {
                // Clears one flag per item, so selectedFlags must hold at least items.size()
                // entries. The flag at the tapped position is set afterwards, leaving exactly one
                // set.
                if (i2 >= mainfunAdapter.items.size()) {
                    break;
                }
                mainfunAdapter.selectedFlags.set(i2, Boolean.FALSE);
                i2++;
            }
            mainfunAdapter.selectedFlags.set(i, Boolean.TRUE);
            // Rebinds every row so that each tab redraws from its new flag.
            mainfunAdapter.notifyDataSetChanged();
        }
        if (mainfunAdapter.recyclerView != null) {
            MainfunAdapter.OnFunClickListener onFunClickListener = mainfunAdapter.listener;
            if (onFunClickListener != null) {
                int type = mainfunAdapter.items.get(i).getType();
                // The listener is cast to MainFunItemListener to reach its activity, so the
                // adapter's listener must be of that type.
                MainActivity mainActivity = ((MainFunItemListener) onFunClickListener).activity;
                mainActivity.switchMode(mainActivity.funLayoutManager, type);
            }
        }
    }
}
