package com.talrivel.translator.ui.photograph;

import android.view.View;

/**
 * One listener class serves two buttons; index picks the target, and any value other than 0 goes
 * to onSecondButtonClick.
 */
public final class CropClickListener implements View.OnClickListener {
    public final int index;

    public final CropActivity activity;

    public CropClickListener(CropActivity cropActivity, int i) {
        this.index = i;
        this.activity = cropActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.index;
        CropActivity cropActivity = this.activity;
        switch (i) {
            case 0:
                CropActivity.onFirstButtonClick(cropActivity, view);
                return;
            default:
                CropActivity.onSecondButtonClick(cropActivity, view);
                return;
        }
    }
}
