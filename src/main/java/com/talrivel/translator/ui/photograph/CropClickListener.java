package com.talrivel.translator.ui.photograph;

import android.view.View;

/**
 * One listener class serves the two buttons of the action bar; index 0 is cancel (back), and any
 * other value is confirm (crop and translate).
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
                CropActivity.onBackClick(cropActivity, view);
                return;
            default:
                CropActivity.onLockClick(cropActivity, view);
                return;
        }
    }
}
