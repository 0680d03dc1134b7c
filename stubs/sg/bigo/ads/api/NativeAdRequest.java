// Stand-in for the Bigo Ads SDK, which can't be had here: a native ad request.
package sg.bigo.ads.api;

public class NativeAdRequest {
    String slotId;

    public static class Builder {
        private final NativeAdRequest request = new NativeAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public NativeAdRequest build() {
            return request;
        }
    }
}
