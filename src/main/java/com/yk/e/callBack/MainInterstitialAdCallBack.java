/*
 * Interstitial events: loaded, video start and video completion, beside the common ones.
 */
package com.yk.e.callBack;

public interface MainInterstitialAdCallBack extends MainAdCallBack {
    void onAdLoaded();

    void onAdVideoStart();

    void onAdVideoComplete();
}
