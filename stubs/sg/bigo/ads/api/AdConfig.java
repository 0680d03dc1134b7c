// Stand-in for the Bigo Ads SDK, which can't be had here: init settings.
package sg.bigo.ads.api;

public class AdConfig {
    String appId;

    public static class Builder {
        private final AdConfig config = new AdConfig();

        public Builder setAppId(String appId) {
            config.appId = appId;
            return this;
        }

        public AdConfig build() {
            return config;
        }
    }
}
