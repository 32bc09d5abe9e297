package personalcenter;

import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.databinding.ActivityPersonalCenterBinding;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.ui.settings.PersonalCotenterViewModel;
import com.weldevel.mvvmsmart.base.BaseActivityMVVM;

import popupcallback.ConfirmCallback;

/**
 * 点击退出登录弹窗确定后的回调
 */
public final class LogoutConfirmListener implements ConfirmCallback {
    public final PersonalCenterActivity activity;

    public LogoutConfirmListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    /**
     * Runs when the logout dialog is confirmed. The cached login is cleared first, so the info
     * refresh and view resets below all happen after the logged-out state exists.
     */
    @Override
    public final void onConfirm() {
        CacheStoreKt.logout();
        int defaultPosition = PersonalCenterActivity.defaultPosition;
        final BaseActivityMVVM activity = this.activity;
        ((PersonalCotenterViewModel) activity.b_3).getInfo();
        ((ActivityPersonalCenterBinding) activity.a_5).tvLogout.setVisibility(View.GONE);
        ((ActivityPersonalCenterBinding) activity.a_5).tvCancelAccount.setVisibility(View.GONE);
        com.bumptech.glide.b.c(activity).c(activity).c(2131689592).z(((ActivityPersonalCenterBinding) activity.a_5).ivAvatar);
        ((ActivityPersonalCenterBinding) activity.a_5).tvUserInfo.setText("");
        ((ActivityPersonalCenterBinding) activity.a_5).tvNickname.setText("点击登录");
    }
}
