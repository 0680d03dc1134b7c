// Stand-in for the Bigo Ads SDK, which can't be had here: loads native ads (an empty slot id fails).
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class NativeAdLoader {
    private AdLoadListener<NativeAd> listener;

    public void loadAd(NativeAdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(request.slotId)) listener.onError(new AdError(1, "slot id is empty"));
            else listener.onAdLoaded(new NativeAd());
        });
    }

    public static class Builder {
        private final NativeAdLoader loader = new NativeAdLoader();

        public Builder withAdLoadListener(AdLoadListener<NativeAd> listener) {
            loader.listener = listener;
            return this;
        }

        public NativeAdLoader build() {
            return loader;
        }
    }
}
