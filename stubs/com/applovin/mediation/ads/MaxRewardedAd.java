// Stand-in for the AppLovin MAX SDK, which can't be had here: the rewarded ad of an ad unit (one
// instance per unit).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;

import java.util.HashMap;
import java.util.Map;

public class MaxRewardedAd {
    private static final Map<String, MaxRewardedAd> instances = new HashMap<>();
    private final String adUnitId;
    private MaxRewardedAdListener listener;
    /** The loaded ad, null when none is ready. */
    private MaxAd ad;

    private MaxRewardedAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static MaxRewardedAd getInstance(String adUnitId, Activity activity) {
        return instances.computeIfAbsent(adUnitId, MaxRewardedAd::new);
    }

    public void setListener(MaxRewardedAdListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return ad != null;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onAdLoadFailed(adUnitId, new MaxError(1, "ad unit id is empty"));
                return;
            }
            ad = new MaxAd();
            listener.onAdLoaded(ad);
        });
    }

    /** Plays the loaded ad to the end, rewards, and hides it. */
    public void showAd(String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd shown = ad;
            if (shown == null) {
                listener.onAdDisplayFailed(null, new MaxError(2, "no ad loaded"));
                return;
            }
            ad = null;
            listener.onAdDisplayed(shown);
            listener.onUserRewarded(shown, new MaxReward());
            listener.onAdHidden(shown);
        });
    }
}
