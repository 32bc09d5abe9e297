// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (not on Maven Central; no ad service here): base of the app's privacy/custom controller handed to TTAdConfig.
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
