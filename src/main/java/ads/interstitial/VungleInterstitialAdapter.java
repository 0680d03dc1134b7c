/*
 * Loads and shows a Vungle interstitial for the slot's placement id. loadAd stores the activity
 * and callback, copies the placement id and asks BigoSdkState to initialise the SDK with a
 * VungleInitCallback. The static helpers let that callback store the interstitial and loaded
 * placement, set the loaded flag, check the timed-out flag, read the timeout and callback and
 * report an init error. show plays the interstitial only once it can play.
 */
package ads.interstitial;

import android.app.Activity;

import com.vungle.ads.InterstitialAd;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;

/**
 * Vungle interstitial. Init, load and the load countdown run in VungleInitCallback.
 */
public final class VungleInterstitialAdapter extends BaseInterstitialAdapter {
    public Activity activity;
    public MainInterstitialAdCallBack callback;
    public InterstitialAd interstitial;
    /**
     * Empty until loadAd copies slotConfig.placementId into it.
     */
    public String placementId = "";
    /**
     * Empty until setLoadedPlacement stores a placement id.
     */
    public String loadedPlacement = "";

    public static void setInterstitial(VungleInterstitialAdapter owner, InterstitialAd interstitial) {
        owner.interstitial = interstitial;
    }

    public static InterstitialAd getInterstitial(VungleInterstitialAdapter owner) {
        return owner.interstitial;
    }

    public static String getPlacementId(VungleInterstitialAdapter owner) {
        return owner.placementId;
    }

    /** Marks the load done, so the countdown finds it loaded. */
    public static void markLoaded(VungleInterstitialAdapter owner) {
        owner.loaded = true;
    }

    /**
     * Reads the inherited timed-out flag for code holding only the owner.
     */
    public static boolean isTimedOut(VungleInterstitialAdapter owner) {
        return owner.timedOut;
    }

    public static void setLoadedPlacement(VungleInterstitialAdapter owner, String placementId) {
        owner.loadedPlacement = placementId;
    }

    public static MainInterstitialAdCallBack getLoadListener(VungleInterstitialAdapter owner) {
        return owner.callback;
    }

    /**
     * The load timeout in milliseconds, as inherited.
     */
    public static long getTimeoutMillis(VungleInterstitialAdapter owner) {
        return owner.loadTimeoutDelay;
    }

    public static void reportInitError(VungleInterstitialAdapter owner, String msg) {
        owner.reportError(msg);
    }

    @Override
    public final void loadAd(Activity activity, MainInterstitialAdCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            placementId = slotConfig.placementId;
            // Init gets the application context, the slot's app id and a callback bound to this
            // adapter.
            BigoSdkState.init(activity.getApplicationContext(), slotConfig.appId, new VungleInitCallback(this, activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // An interstitial that exists but cannot play is reported as not ready, the same as a
        // missing one.
        if (interstitial != null && interstitial.canPlayAd()) {
            interstitial.play();
        } else {
            reportError("ChannelAD is not ready!");
        }
    }

    @Override
    public final boolean skipsTimeout() {
        // Answers false for this adapter, overriding the base class's answer.
        return false;
    }
}
