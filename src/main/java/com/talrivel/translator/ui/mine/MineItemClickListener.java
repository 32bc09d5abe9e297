/*
 * Forwards clicks to one of two MineFragment item handlers, chosen by the kind fixed at
 * construction.
 */
package com.talrivel.translator.ui.mine;

import android.view.View;

public final class MineItemClickListener implements View.OnClickListener {
    public final int kind;
    public final MineFragment fragment;

    public MineItemClickListener(MineFragment mineFragment, int kind) {
        this.kind = kind;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Only kind 0 reaches the first handler; any other value, negative ones included, reaches
        // the second.
        switch (this.kind) {
            case 0:
                MineFragment.onFirstItemClick(this.fragment, view);
                break;
            default:
                MineFragment.onSecondItemClick(this.fragment, view);
                break;
        }
    }
}
