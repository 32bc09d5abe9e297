/*
 * Dispatches a view click to one of seven handlers, chosen by the type given at construction, and
 * casts target to the class that handler expects. Types 0 and 2 to 6 each go to a fixed screen
 * method. The target must be an instance of the matching class, or the cast throws
 * ClassCastException.
 */
package com.common.frame.base;

import android.view.View;

import com.talrivel.translator.ui.fragment.CameraFragment;
import com.talrivel.translator.ui.mine.MineFragment;
import com.talrivel.translator.ui.photograph.CropActivity;
import com.talrivel.translator.ui.photograph.PhotographFragment;
import com.talrivel.translator.ui.web.WebFragment;
import com.talrivel.translator.widget.InterpretPopup;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                BaseActivity.handleViewClick((BaseActivity) this.target, view);
                return;
            case 2:
                CameraFragment.onTargetLanguageClick((CameraFragment)this.target, view);
                return;
            case 3:
                MineFragment.openVip((MineFragment)this.target, view);
                return;
            case 4:
                CropActivity.onBackClick((CropActivity)this.target, view);
                return;
            case 5:
                PhotographFragment.onAlbumClicked((PhotographFragment)this.target, view);
                return;
            case 6:
                WebFragment.reloadFromErrorPage((WebFragment)this.target, view);
                return;
        }
        // Any type other than 0 and 2 to 6 lands here, so target must then be an InterpretPopup.
        InterpretPopup.dismissOnClick((InterpretPopup)this.target, view);
    }

    /**
     * Both fields are final, so the handler and target are fixed once built; a different target
     * needs a new instance.
     */
    public SwitchClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
