// Stand-in for the Pangle SDK, which can't be had here: init settings.
package com.bytedance.sdk.openadsdk.api.init;

/**
 * Init settings filled in by Builder, whose build returns its one instance.
 */
public final class PAGConfig {
    String appId;
    int appIcon;
    boolean debugLog;

    public static final class Builder {
        private final PAGConfig config = new PAGConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder appIcon(int appIcon) {
            config.appIcon = appIcon;
            return this;
        }

        public Builder debugLog(boolean debugLog) {
            config.debugLog = debugLog;
            return this;
        }

        public PAGConfig build() {
            return config;
        }
    }
}
