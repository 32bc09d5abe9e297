// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (not on Maven Central; no ad service here): the "not interested" callback of an ad.
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
