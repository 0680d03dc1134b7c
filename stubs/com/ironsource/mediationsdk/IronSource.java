// Stand-in for the IronSource (LevelPlay) SDK, which can't be had here: one interstitial and one
// rewarded video at a time, loaded for the app key given at init (an empty key fails the load).
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoManualListener;

/**
 * Fakes IronSource with no network or screen: each show posts open, then success or reward, then
 * close, all at once.
 */
public final class IronSource {
    private static String appKey;
    private static LevelPlayInterstitialListener interstitialListener;
    private static LevelPlayRewardedVideoManualListener rewardedVideoListener;
    private static boolean interstitialReady;
    private static boolean rewardedVideoReady;

    public static void init(Activity activity, String appKey, InitializationListener listener) {
        IronSource.appKey = appKey;
        new Handler(Looper.getMainLooper()).post(listener::onInitializationComplete);
    }

    /**
     * These do nothing here, unlike IronSource, which needs these lifecycle calls from each
     * activity.
     */
    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        LevelPlayInterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                listener.onAdLoadFailed(new IronSourceError(1, "app key is empty"));
                return;
            }
            interstitialReady = true;
            listener.onAdReady(new AdInfo());
        });
    }

    /**
     * Always false here, where IronSource reports the capping set for the placement.
     */
    public static boolean isInterstitialPlacementCapped(String placementName) {
        return false;
    }

    public static void showInterstitial(String placementName) {
        LevelPlayInterstitialListener listener = interstitialListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInfo info = new AdInfo();
            if (!interstitialReady) {
                listener.onAdShowFailed(new IronSourceError(2, "no interstitial loaded"), info);
                return;
            }
            interstitialReady = false;
            listener.onAdOpened(info);
            listener.onAdShowSucceeded(info);
            listener.onAdClosed(info);
        });
    }

    public static void setLevelPlayRewardedVideoManualListener(LevelPlayRewardedVideoManualListener listener) {
        rewardedVideoListener = listener;
    }

    public static void loadRewardedVideo() {
        LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(appKey)) {
                listener.onAdLoadFailed(new IronSourceError(1, "app key is empty"));
                return;
            }
            rewardedVideoReady = true;
            listener.onAdReady(new AdInfo());
        });
    }

    public static boolean isRewardedVideoAvailable() {
        return rewardedVideoReady;
    }

    public static boolean isRewardedVideoPlacementCapped(String placementName) {
        return false;
    }

    public static void showRewardedVideo(String placementName) {
        LevelPlayRewardedVideoManualListener listener = rewardedVideoListener;
        new Handler(Looper.getMainLooper()).post(() -> {
            AdInfo info = new AdInfo();
            if (!rewardedVideoReady) {
                listener.onAdShowFailed(new IronSourceError(2, "no rewarded video loaded"), info);
                return;
            }
            rewardedVideoReady = false;
            listener.onAdOpened(info);
            // The reward comes with an empty Placement, so it carries no reward name or amount.
            listener.onAdRewarded(new Placement(), info);
            listener.onAdClosed(info);
        });
    }
}
