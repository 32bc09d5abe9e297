// Stand-in for the Pangle/CSJ ad SDK with GroMore mediation (not on Maven Central; no ad service here): the SDK settings the app passes to init.
package com.bytedance.sdk.openadsdk;

import com.bytedance.sdk.openadsdk.mediation.init.MediationConfig;

/**
 * Unlike the SDK's TTAdConfig, this stub has no public getters, so the values set through the
 * Builder cannot be read back outside this package.
 */
public final class TTAdConfig {
    final String appId;
    final String appName;
    final boolean debug;
    final boolean useMediation;
    final TTCustomController customController;
    final MediationConfig mediationConfig;

    TTAdConfig(Builder b) {
        appId = b.appId;
        appName = b.appName;
        debug = b.debug;
        useMediation = b.useMediation;
        customController = b.customController;
        mediationConfig = b.mediationConfig;
    }

    public static final class Builder {
        private String appId;
        private String appName;
        private boolean debug;
        private boolean useMediation;
        private TTCustomController customController;
        private MediationConfig mediationConfig;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder useMediation(boolean useMediation) {
            this.useMediation = useMediation;
            return this;
        }

        public Builder customController(TTCustomController controller) {
            this.customController = controller;
            return this;
        }

        public Builder setMediationConfig(MediationConfig config) {
            this.mediationConfig = config;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
