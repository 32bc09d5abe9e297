// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (not on Maven Central; no ad service here): the ad constants the app reads.
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    /** Interaction type of an ad that downloads an app. */
    public static final int INTERACTION_TYPE_DOWNLOAD = 4;

    private TTAdConstant() {
    }
}
