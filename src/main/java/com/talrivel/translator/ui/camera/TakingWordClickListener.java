/*
 * Wraps UCropActivity as the click listener that showPop gives to TakingWordAdapter for "zh"
 * results.
 */
package com.talrivel.translator.ui.camera;

import com.talrivel.translator.adapter.TakingWordAdapter;

public final class TakingWordClickListener implements TakingWordAdapter.OnWordClickListener {
    public final UCropActivity activity;

    public TakingWordClickListener(UCropActivity activity) {
        this.activity = activity;
    }
}
