/*
 * Forwards clicks to one of three MineFragment handlers, chosen by the kind fixed at construction.
 */
package com.talrivel.translator.ui.mine;

import android.view.View;

public final class MineActionClickListener implements View.OnClickListener {
    public final int kind;
    public final MineFragment fragment;

    public MineActionClickListener(MineFragment mineFragment, int kind) {
        this.kind = kind;
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 pick the first and second handler; every other value, such as 2 or 7, goes
        // to the third.
        switch (this.kind) {
            case 0:
                MineFragment.onFirstActionClick(this.fragment, view);
                break;
            case 1:
                MineFragment.onSecondActionClick(this.fragment, view);
                break;
            default:
                MineFragment.onThirdActionClick(this.fragment, view);
                break;
        }
    }
}
