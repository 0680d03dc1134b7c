// Stand-in for the Bigo Ads SDK, which can't be had here: a rewarded video request.
package sg.bigo.ads.api;

public class RewardVideoAdRequest {
    String slotId;

    public static class Builder {
        private final RewardVideoAdRequest request = new RewardVideoAdRequest();

        public Builder withSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public RewardVideoAdRequest build() {
            return request;
        }
    }
}
