// Stand-in for the Vungle SDK, which can't be had here: events of a rewarded ad.
package com.vungle.ads;

public interface RewardedAdListener extends InterstitialAdListener {
    void onAdRewarded(BaseAd ad);
}
