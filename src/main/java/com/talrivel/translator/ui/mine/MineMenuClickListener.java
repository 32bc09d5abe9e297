/*
 * Forwards clicks to one of three MineFragment menu handlers, chosen by the kind fixed at
 * construction.
 */
package com.talrivel.translator.ui.mine;

import android.view.View;

public final class MineMenuClickListener implements View.OnClickListener {
    public final int kind;
    public final MineFragment fragment;

    public MineMenuClickListener(MineFragment mineFragment, int kind) {
        this.kind = kind;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 maps to the first handler and 1 to the second; anything else, such as 2 or -1, falls
        // through to the third.
        switch (this.kind) {
            case 0:
                MineFragment.onFirstMenuClick(this.fragment, view);
                break;
            case 1:
                MineFragment.onSecondMenuClick(this.fragment, view);
                break;
            default:
                MineFragment.onThirdMenuClick(this.fragment, view);
                break;
        }
    }
}
