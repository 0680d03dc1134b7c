// Stand-in for the Bigo Ads SDK, which can't be had here: loads splash ads (an empty slot id fails).
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class SplashAdLoader {
    private AdLoadListener<SplashAd> listener;

    public void loadAd(SplashAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.slotId)) listener.onError(new AdError(1, "slot id is empty"));
            else listener.onAdLoaded(new SplashAd());
        });
    }

    public static class Builder {
        private final SplashAdLoader loader = new SplashAdLoader();

        public Builder withAdLoadListener(AdLoadListener<SplashAd> listener) {
            loader.listener = listener;
            return this;
        }

        public SplashAdLoader build() {
            return loader;
        }
    }
}
