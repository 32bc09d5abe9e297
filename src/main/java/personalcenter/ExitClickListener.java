package personalcenter;

import android.text.SpannableStringBuilder;
import android.view.View;

import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.utils.ConfirmPopupView;

import popupconfig.PopupConfig;
import popuplistener.DefaultCancelListener;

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
        int defaultPosition = PersonalCenterActivity.defaultPosition;
        final PersonalCenterActivity activity = this.activity;
        SpannableStringBuilder content = new SpannableStringBuilder();
        content.append("确定要退出吗？");
        // A fresh confirm dialog is built on every tap. Nothing is reused between clicks.
        ConfirmPopupView popupView = new ConfirmPopupView(activity);
        popupView.u = "退出提示";
        popupView.v = content;
        popupView.x = "确定";
        popupView.w = "取消";
        LogoutConfirmListener confirmListener = new LogoutConfirmListener(activity);
        popupView.o = new DefaultCancelListener();
        popupView.p = confirmListener;
        PopupConfig config = new PopupConfig();
        // Outside touches and the back key are both disabled, so the dialog closes only through
        // its buttons. Confirm runs LogoutConfirmListener; cancel uses the default listener.
        config.dismissOnTouchOutside = config.dismissOnBackPressed = Boolean.FALSE;
        popupView.a = config;
        popupView.k();
    }
}
