package ixletor;

import android.content.Intent;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.ui.photograph.PhotographActivity;
import com.talrivel.translator.ui.vip.VipActivity;
import com.talrivel.translator.ui.ixletor.IxleTorActivity;

import kotlin.jvm.functions.Function0;

public final class PhotographOrVipAction implements Function0 {

    public final IxleTorActivity activity;

    public PhotographOrVipAction(IxleTorActivity activity) {
        this.activity = activity;
    }

    /**
     * hasResult picks the route: the photograph screen when allowed, otherwise a toast saying free
     * uses are used up, then the VIP screen.
     */
    @Override
    public final Object invoke() {
        if (this.activity.hasResult) {
            this.activity.startActivity(new Intent(this.activity, PhotographActivity.class));
        } else {
            ToastUtils.showLong("免费次数已使用完，请开通会员重试！");
            this.activity.startActivity(new Intent(this.activity, VipActivity.class));
        }
        // Function0 needs a return value; null on both paths.
        return null;
    }
}
