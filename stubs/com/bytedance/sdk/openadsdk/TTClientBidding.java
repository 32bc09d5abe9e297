// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (not on Maven Central; no ad service here): common type of the loaded ads the app keeps per page (none is ever loaded here).
package com.bytedance.sdk.openadsdk;

public interface TTClientBidding {
}
