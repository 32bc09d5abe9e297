/*
 * Reacts to the reply of the photo-translation check on the crop screen. Code "-3" means the user
 * has no uses left, so a toast says so and the membership screen opens. Any other code crops and
 * saves the image with the activity's compression format and quality and hands the outcome to
 * CropBitmapCallback.
 */
package app.photo;

import android.content.Intent;
import android.text.TextUtils;

import androidx.lifecycle.Observer;

import com.blankj.utilcode.util.ToastUtils;
import com.talrivel.translator.bean.ResultDataBean;
import com.talrivel.translator.ui.camera.UCropActivity;
import com.talrivel.translator.ui.vip.VipActivity;

public final class CropResultObserver implements Observer {
    public final UCropActivity activity;

    @Override
    public final void onChanged(Object o) {
        ResultDataBean bean = (ResultDataBean) o;
        UCropActivity activity = this.activity;
        // TextUtils.equals treats a null code as not equal to "-3", so a reply without a code also
        // leads to cropping.
        if (TextUtils.equals(bean.getCode(), "-3")) {
            ToastUtils.showLong("使用次数不足，请开通会员");
            activity.startActivity(new Intent(activity, VipActivity.class));
        } else {
            activity.cropImageView.cropAndSaveImage(activity.compressFormat, activity.compressQuality, new CropBitmapCallback(activity));
        }
    }

    public CropResultObserver(UCropActivity activity) {
        this.activity = activity;
    }
}
