// Stand-in for the Pangle SDK, which can't be had here: a full-screen interstitial (an empty ad unit
// id fails the load; each loaded ad shows once).
package com.bytedance.sdk.openadsdk.api.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.api.model.PAGErrorModel;

public class PAGInterstitialAd {
    private PAGInterstitialAdInteractionCallback listener;
    private boolean shown;

    public static void loadAd(String adUnitId, PAGInterstitialRequest request, PAGInterstitialAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(adUnitId)) listener.onError(1, "ad unit id is empty");
            else listener.onAdLoaded(new PAGInterstitialAd());
        });
    }

    public void setAdInteractionListener(PAGInterstitialAdInteractionCallback listener) {
        this.listener = listener;
    }

    /** Shows the ad and dismisses it. */
    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                listener.onAdShowFailed(new PAGErrorModel(2, "ad already shown"));
                return;
            }
            shown = true;
            listener.onAdShowed();
            listener.onAdDismissed();
        });
    }
}
