// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (not on Maven Central; no ad service here): render callbacks of a mediated express feed ad.
package com.bytedance.sdk.openadsdk.mediation.ad;

import android.view.View;

public interface MediationExpressRenderListener {
    void onRenderSuccess(View view, float width, float height, boolean isLoaded);

    void onRenderFail(View view, String msg, int code);

    void onAdClick();

    void onAdShow();
}
