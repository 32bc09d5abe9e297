package com.talrivel.translator.ui.mine;

import okhttp3.Call;
import okhttp3.EventListener;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * Holds one target object and serves either as an event listener factory for it
 * or as the confirm callback that forwards to the fragment.
 */
public final class MineCallbacks implements EventListener.Factory, OnConfirmListener {

    /**
     * Cast on use: onConfirm needs a MineFragment here, create needs an EventListener, so each
     * instance serves one role only.
     */
    public final Object target;

    public MineCallbacks(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onConfirm() {
        MineFragment.performClean((MineFragment) this.target);
    }

    @Override // okhttp3.EventListener.Factory
    public final EventListener create(Call call) {
        // The factory hands every call the stored listener.
        return (EventListener) this.target;
    }
}
