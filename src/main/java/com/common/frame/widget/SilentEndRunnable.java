package com.common.frame.widget;

import android.view.View;

import com.talrivel.translator.ui.photograph.CropActivity;

/**
 * Click listener of the crop screen (type 3, its word-lock label): locks the frame and translates,
 * or unlocks it.
 */
public final class SilentEndRunnable implements View.OnClickListener {
    public final Object target;
    public final int type;

    public SilentEndRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 3:
                CropActivity.onPhotoTranslateClick((CropActivity) this.target, view);
                return;
        }
    }
}
