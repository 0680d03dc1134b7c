// Stand-in for the Vungle SDK, which can't be had here: a full-screen ad of one placement; play runs
// it to the end (rewarding, for a rewarded ad) and ends it.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public abstract class BaseAd {
    private final String placementId;
    InterstitialAdListener adListener;
    private boolean ready;

    BaseAd(Context context, String placementId, AdConfig adConfig) {
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public boolean canPlayAd() {
        return ready;
    }

    /** adMarkup is a bid response; null loads the placement's own ad. */
    public void load(String adMarkup) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                adListener.onAdFailedToLoad(this, new VungleError("placement id is empty"));
                return;
            }
            ready = true;
            adListener.onAdLoaded(this);
        });
    }

    public void play() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                adListener.onAdFailedToPlay(this, new VungleError("ad is not loaded"));
                return;
            }
            ready = false;
            adListener.onAdStart(this);
            adListener.onAdImpression(this);
            if (adListener instanceof RewardedAdListener) ((RewardedAdListener) adListener).onAdRewarded(this);
            adListener.onAdEnd(this);
        });
    }
}
