/*
 * Opens WebViewActivity on the privacy agreement page, passing its address under the "url" extra.
 */
package personalcenter;

import android.content.Intent;
import android.view.View;

import com.talrivel.translator.cache.CacheStoreKt;
import com.talrivel.translator.ui.settings.PersonalCenterActivity;
import com.talrivel.translator.ui.web.WebViewActivity;

/**
 * 隐私协议点击回调
 */
public final class PrivacyClickListener implements View.OnClickListener {
    public final PersonalCenterActivity activity;

    public PrivacyClickListener(PersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final PersonalCenterActivity activity = this.activity;
        // The address is read from the cached app info's data dictionary at click time, so it
        // follows whatever was cached last.
        activity.startActivity((new Intent(activity, WebViewActivity.class)).putExtra("url", CacheStoreKt.getAppInfo().getDataDictionary().getPrivateAgree()));
    }
}
