/*
 * Handles the account-cancellation entry by showing a confirmation popup whose confirm button
 * hands off to AccountCancelConfirmListener and whose cancel button goes to EmptyCancelListener.
 */
package personalcenter;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.utils.ConfirmPopupView;

import callback.EmptyCancelListener;
import com.lxj.xpopup.core.PopupInfo;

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
        final PersonalCenterActivity activity = this.activity;
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("确定要注销吗？");
        ConfirmPopupView popupView = new ConfirmPopupView(activity);
        popupView.title = "注销提示";
        popupView.content = content;
        popupView.confirmText = "确定";
        popupView.cancelText = "取消";
        // The confirm listener is given the activity so that, once confirmed, it can reach the
        // activity's view model.
        AccountCancelConfirmListener confirmListener = new AccountCancelConfirmListener(activity);
        popupView.cancelListener = new EmptyCancelListener();
        popupView.confirmListener = confirmListener;
        PopupInfo config = new PopupInfo();
        // Both flags are false, so the popup cannot be dismissed by tapping outside or pressing
        // back; the user must pick confirm or cancel.
        config.dismissOnTouchOutside = config.dismissOnBackPressed = Boolean.FALSE;
        popupView.popupInfo = config;
        popupView.show();
    }
}
