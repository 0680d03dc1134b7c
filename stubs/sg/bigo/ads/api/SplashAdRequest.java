// Stand-in for the Bigo Ads SDK, which can't be had here: a splash request.
package sg.bigo.ads.api;

public class SplashAdRequest {
    String slotId;
    int appLogo;
    String appName;

    public static class Builder {
        private final SplashAdRequest request = new SplashAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder withAppLogo(int appLogo) {
            request.appLogo = appLogo;
            return this;
        }

        public Builder withAppName(String appName) {
            request.appName = appName;
            return this;
        }

        public SplashAdRequest build() {
            return request;
        }
    }
}
