/*
 * Starts the OAuth login screen from the personal center, but only while no user is logged in.
 */
package personalcenter;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.ui.login.OauthActivity;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;

/**
 * 点击登录按钮
 */
public final class LoginClickListener implements View.OnClickListener {
    public final PersonalCenterActivity activity;

    public LoginClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // When CacheStoreKt.isLogin() is true the tap does nothing at all: no event is saved and
        // no screen opens.
        if (!CacheStoreKt.isLogin()) {
            final PersonalCenterActivity activity = this.activity;
            activity.viewModel.save("进入登陆页面");
            activity.startActivity(new Intent(activity, OauthActivity.class));
        }
    }
}
