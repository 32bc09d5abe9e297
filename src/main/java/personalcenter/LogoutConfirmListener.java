/*
 * After the logout popup is confirmed, clears the cached login and resets the personal center
 * screen to its signed-out look.
 */
package personalcenter;

import android.view.View;

import com.bumptech.glide.Glide;
import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;

import com.lxj.xpopup.interfaces.OnConfirmListener;

/**
 * 点击退出登录弹窗确定后的回调
 */
public final class LogoutConfirmListener implements OnConfirmListener {
    public final PersonalCenterActivity activity;

    public LogoutConfirmListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onConfirm() {
        // logout runs first, so getInfo is called only after the cached login has been cleared.
        CacheStoreKt.logout();
        activity.viewModel.getInfo();
        // The exit and cancel-account buttons are hidden, the avatar and expiry text are reset,
        // and the name shows the login prompt.
        activity.binding.exit.setVisibility(View.GONE);
        activity.binding.accountCancel.setVisibility(View.GONE);
        Glide.with(activity).load(2131689592).into(activity.binding.avatar);
        activity.binding.expireDate.setText("");
        activity.binding.userName.setText("点击登录");
    }
}
