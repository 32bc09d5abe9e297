/*
 * Opens the VIP purchase screen only for users whose membership status is known to be false.
 */
package personalcenter;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.ui.vip.VipActivity;

/**
 * vip会员购买目录点击回调
 */
public final class VipClickListener implements View.OnClickListener {

    public final PersonalCenterActivity activity;

    public VipClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // A null or true status leaves the tap without effect, since only Boolean.FALSE matches.
        if (Boolean.FALSE.equals(activity.viewModel.memberStatus.getValue())) {
            activity.startActivity((new Intent(activity, VipActivity.class)));
        }
    }
}
