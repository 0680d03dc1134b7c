// Stand-in for the Bigo Ads SDK, which can't be had here: loads rewarded videos (an empty slot id
// fails).
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class RewardVideoAdLoader {
    private AdLoadListener<RewardVideoAd> listener;

    public void loadAd(RewardVideoAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.slotId)) listener.onError(new AdError(1, "slot id is empty"));
            else listener.onAdLoaded(new RewardVideoAd());
        });
    }

    public static class Builder {
        private final RewardVideoAdLoader loader = new RewardVideoAdLoader();

        public Builder withAdLoadListener(AdLoadListener<RewardVideoAd> listener) {
            loader.listener = listener;
            return this;
        }

        public RewardVideoAdLoader build() {
            return loader;
        }
    }
}
