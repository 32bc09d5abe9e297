/*
 * One click handler serving four actions, picked by kind, with target cast to the type each action
 * needs.
 */
package app.language;

import android.view.View;

import com.talrivel.translator.manager.PermissionManager;
import com.talrivel.translator.ui.MainActivity;
import com.talrivel.translator.ui.mine.MineFragment;
import com.talrivel.translator.ui.photograph.PhotographFragment;
import com.talrivel.translator.ui.ixletor.IxleTorActivity;

import ixletor.PhotographOrVipAction;
import ixletor.IxleTorKeyReader;

public final class SwitchClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        // The cast happens at click time, so a target that does not fit its kind fails with
        // ClassCastException only when clicked.
        switch (kind) {
            case 0: {
                ((MainActivity) target).languageDialog.dismiss();
                return;
            }
            case 1: {
                // Kind 1 hands the fragment and the clicked view to MineFragment.openLogin; kind 2
                // passes them to PhotographFragment.onSwapLanguagesClicked.
                MineFragment.openLogin((MineFragment) target, view);
                return;
            }
            case 2: {
                PhotographFragment.onSwapLanguagesClicked((PhotographFragment) target, view);
                return;
            }
            // Any kind other than 0, 1 or 2 ends up here, so target has to be a
            // IxleTorActivity.
            default: {
                IxleTorActivity activity = (IxleTorActivity) target;
                // Passes a fixed label, false, an IxleTorKeyReader and a PhotographOrVipAction
                // bound to the activity to requireCameraPermission.
                PermissionManager.INSTANCE.requireCameraPermission("\u62cd\u7167\u7ffb\u8bd1", false,
                        new IxleTorKeyReader(), new PhotographOrVipAction(activity));
                return;
            }
        }
    }

    /**
     * n becomes kind and object becomes target, and callers must pair them as onClick expects.
     */
    public SwitchClickListener(int n, Object object) {
        this.kind = n;
        this.target = object;
    }
}
