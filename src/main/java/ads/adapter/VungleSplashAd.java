/*
 * Shows a Vungle interstitial in the splash slot. loadAd stores the activity and callback, copies
 * the slot's placement id, and asks BigoSdkState to initialise the SDK with a VungleInitCallback;
 * the static helpers let that callback read the placement id and timeout, store the interstitial,
 * set the inherited loaded flag, check the timed-out flag and reach the callback. showAd plays the
 * interstitial only once it reports it can play.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.vungle.ads.InterstitialAd;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainSplashAdCallBack;

/**
 * Vungle interstitial used as a splash ad. VungleInitCallback creates and loads it and times the
 * load out itself.
 */
public final class VungleSplashAd extends SplashAdBase {
    public Activity activity;
    /**
     * Empty until loadAd copies the slot's placement id into it.
     */
    public String placementId = "";
    public InterstitialAd interstitial;
    public MainSplashAdCallBack callback;

    /**
     * Static bridge to the inherited reportError for code holding only the owner.
     */
    public static void reportError(VungleSplashAd owner, String msg) {
        owner.reportError(msg);
    }

    public static void setInterstitial(VungleSplashAd owner, InterstitialAd interstitial) {
        owner.interstitial = interstitial;
    }

    public static InterstitialAd getInterstitial(VungleSplashAd owner) {
        return owner.interstitial;
    }

    public static String getPlacementId(VungleSplashAd owner) {
        return owner.placementId;
    }

    public static void setPlacementId(VungleSplashAd owner, String placementId) {
        owner.placementId = placementId;
    }

    /**
     * Sets the inherited loaded flag, the state the load countdown checks.
     */
    public static void markLoaded(VungleSplashAd owner) {
        owner.loaded = true;
    }

    /**
     * True once the load has timed out, so a late load is dropped.
     */
    public static boolean isTimedOut(VungleSplashAd owner) {
        return owner.timedOut;
    }

    public static MainSplashAdCallBack getCallback(VungleSplashAd owner) {
        return owner.callback;
    }

    /**
     * Returned as the inherited value, without the int cast the Pangle splash adapter applies.
     */
    public static long getTimeoutMillis(VungleSplashAd owner) {
        return owner.loadTimeoutDelay;
    }

    @Override
    public final void loadAd(Activity activity, ViewGroup viewGroup, MainSplashAdCallBack splashCallback) {
        this.activity = activity;
        this.callback = splashCallback;
        // The placement id is copied before init starts, so the init callback already finds it
        // set.
        this.placementId = slotConfig.placementId;
        BigoSdkState.init(activity.getApplicationContext(), slotConfig.appId, new VungleInitCallback(this, activity));
    }

    @Override
    public final void showAd() {
        if (activity == null || activity.isFinishing()) {
            reportError("SplashAD activity is finish!");
        } else if (interstitial == null || !interstitial.canPlayAd()) {
            reportError("SplashAd is not ready!");
        } else {
            interstitial.play();
        }
    }

    @Override
    public boolean skipsTimeout() {
        // Answers false for this adapter, overriding whatever SplashAdBase returns.
        return false;
    }
}
