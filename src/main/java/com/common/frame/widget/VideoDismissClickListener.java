package com.common.frame.widget;

import android.view.View;

import com.talrivel.translator.ui.photograph.CropActivity;

/**
 * Click listener of the crop screen (type 4, its top bar): resets the crop frame's aspect ratio.
 */
public final class VideoDismissClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    public VideoDismissClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 4:
                CropActivity.onAspectRatioClick((CropActivity) this.target, view);
                return;
        }
    }
}
