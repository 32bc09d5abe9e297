/*
 * Shows a logout confirmation popup; confirming runs LogoutConfirmListener, cancelling runs
 * EmptyCancelListener, and nothing changes until one of them is chosen.
 */
package personalcenter;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.utils.ConfirmPopupView;

import callback.EmptyCancelListener;
import com.lxj.xpopup.core.PopupInfo;

/**
 * 退出登录
 */
public final class ExitClickListener implements View.OnClickListener {
    public final PersonalCenterActivity activity;

    public ExitClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PersonalCenterActivity activity = this.activity;
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("确定要退出吗？");
        ConfirmPopupView popupView = new ConfirmPopupView(activity);
        popupView.title = "退出提示";
        popupView.content = content;
        popupView.confirmText = "确定";
        popupView.cancelText = "取消";
        // Built from the same activity so the confirm step can reach its view model and binding.
        LogoutConfirmListener confirmListener = new LogoutConfirmListener(activity);
        popupView.cancelListener = new EmptyCancelListener();
        popupView.confirmListener = confirmListener;
        PopupInfo config = new PopupInfo();
        // Disabling both dismiss flags keeps the popup up until a button is pressed, so a back
        // press or an outside tap never skips the choice.
        config.dismissOnTouchOutside = config.dismissOnBackPressed = Boolean.FALSE;
        popupView.popupInfo = config;
        popupView.show();
    }
}
