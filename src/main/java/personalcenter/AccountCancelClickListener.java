package personalcenter;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.utils.ConfirmPopupView;

import popupconfig.PopupConfig;

/**
 * 注销账号
 */
public final class AccountCancelClickListener implements View.OnClickListener {
    public final PersonalCenterActivity activity;

    public AccountCancelClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int defaultPosition = PersonalCenterActivity.defaultPosition;
        final PersonalCenterActivity activity = this.activity;
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("确定要注销吗？");
        ConfirmPopupView popupView = new ConfirmPopupView(activity);
        popupView.u = "注销提示";
        popupView.v = content;
        popupView.x = "确定";
        popupView.w = "取消";
        // Unlike logout, confirming here clears nothing locally. It only starts the cancel request
        // through AccountCancelConfirmListener.
        AccountCancelConfirmListener confirmListener = new AccountCancelConfirmListener(activity);
        popupView.o = new AccountCancelDismissListener();
        popupView.p = confirmListener;
        PopupConfig config = new PopupConfig();
        // Outside touches and the back key are disabled, so only the two buttons can close this
        // dialog.
        config.dismissOnTouchOutside = config.dismissOnBackPressed = Boolean.FALSE;
        popupView.a = config;
        popupView.k();
    }
}
