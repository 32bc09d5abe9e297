/*
 * Shows one loading dialog at a time, kept in a static field, that cannot be closed by touching
 * outside it and is sized relative to the display.
 */
package com.talrivel.translator.utils;

import android.app.Dialog;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.talrivel.translator.R;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

public final class LoadingDialog2 {

    /**
     * Each show dismisses any previous dialog before making a new one; dismiss closes the current
     * one.
     */
    public static Dialog dialog;

    public static void dismiss() {
        if (null != dialog) {
            dialog.dismiss();
            // Clearing the field makes a repeated dismiss a no-op, so show can call it freely.
            dialog = null;
        }

    }

    public static void show(final BaseActivityMVVM context) {
        dismiss();
        dialog = new Dialog(context, R.style.DialogStyleLoading);
        View view = View.inflate(context, R.layout.loading_dialog, null);
        dialog.setContentView(view);
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
        Display d = dialog.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        // Window is 15% of display height and 30% of width: a 2000×1080 display gives 300 px high
        // by 324 px wide.
        lp.height = (int) (d.getHeight() * 0.15);
        lp.width = (int) (d.getWidth() * 0.3);
        dialog.getWindow().setAttributes(lp);
    }

}
