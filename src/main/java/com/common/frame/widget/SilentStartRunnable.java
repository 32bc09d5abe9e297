package com.common.frame.widget;

import android.view.View;

import com.talrivel.translator.ui.photograph.CropActivity;

/**
 * Click listener of the crop screen (type 1, its bottom bar): crops and translates.
 */
public final class SilentStartRunnable implements View.OnClickListener {
    public final int type;
    public final Object target;

    public SilentStartRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 1:
                CropActivity.onLockClick((CropActivity) this.target, view);
                return;
        }
    }
}
