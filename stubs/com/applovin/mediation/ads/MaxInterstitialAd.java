// Stand-in for the AppLovin MAX SDK, which can't be had here: an interstitial of an ad unit (an
// empty unit id fails the load; each loaded ad shows once).
package com.applovin.mediation.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;
    /** The loaded ad, null when none is ready. */
    private MaxAd ad;

    public MaxInterstitialAd(String adUnitId, Activity activity) {
        this.adUnitId = adUnitId;
    }

    public void setListener(MaxAdListener listener) {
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

    /** Shows the loaded ad and hides it. */
    public void showAd(String placement) {
        new Handler(Looper.getMainLooper()).post(() -> {
            MaxAd shown = ad;
            if (shown == null) {
                listener.onAdDisplayFailed(null, new MaxError(2, "no ad loaded"));
                return;
            }
            ad = null;
            listener.onAdDisplayed(shown);
            listener.onAdHidden(shown);
        });
    }
}
