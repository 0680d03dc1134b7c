// Stand-in for the Bigo Ads SDK, which can't be had here: loads interstitials (an empty slot id
// fails).
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class InterstitialAdLoader {
    private AdLoadListener<InterstitialAd> listener;

    public void loadAd(InterstitialAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.slotId)) listener.onError(new AdError(1, "slot id is empty"));
            else listener.onAdLoaded(new InterstitialAd());
        });
    }

    public static class Builder {
        private final InterstitialAdLoader loader = new InterstitialAdLoader();

        public Builder withAdLoadListener(AdLoadListener<InterstitialAd> listener) {
            loader.listener = listener;
            return this;
        }

        public InterstitialAdLoader build() {
            return loader;
        }
    }
}
