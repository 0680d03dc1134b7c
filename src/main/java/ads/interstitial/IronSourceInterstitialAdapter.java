/*
 * Loads and shows an IronSource LevelPlay interstitial. loadAd stores the activity and callback,
 * copies the slot's app key and placement name, sets the static listener, asks BigoSdkState to
 * initialise IronSource with an IronSourceLoadCallback, and adds an IronSourceLifeListener to the
 * activity. Listener events are passed to the callback, and show goes through the static
 * IronSource calls by placement name.
 */
package ads.interstitial;

import android.app.Activity;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import adnetwork.AdInfoAdapter;

/**
 * The IronSource LevelPlay interstitial adapter. The slot's appId is the SDK app key and its
 * placementId the placement name; the load starts in IronSourceLoadCallback once the SDK is up.
 */
public final class IronSourceInterstitialAdapter extends BaseInterstitialAdapter {
    public Activity activity;
    public MainInterstitialAdCallBack callback;
    /**
     * Empty until loadAd copies slotConfig.appId into it.
     */
    public String appKey = "";
    /**
     * Empty until loadAd sets it; show passes it to both the cap check and the show call.
     */
    public String placementName = "";

    public LevelPlayInterstitialListener listener = new LevelPlayInterstitialListener() {
        @Override
        public void onAdReady(AdInfo info) {
            // A ready ad goes straight to the callback; the ad info is not kept.
            callback.onAdLoaded();
        }

        @Override
        public void onAdLoadFailed(IronSourceError error) {
            // Load and show failures are both reported as "code, message".
            reportError(error.getErrorCode() + ", " + error.getErrorMessage());
        }

        @Override
        public void onAdOpened(AdInfo info) {
        }

        @Override
        public void onAdShowSucceeded(AdInfo info) {
            // The SDK's AdInfo and the inherited adInfo go out together in the show event.
            callback.onAdShow(AdInfoAdapter.create(info, adInfo));
        }

        @Override
        public void onAdShowFailed(IronSourceError error, AdInfo info) {
            reportError(error.getErrorCode() + ", " + error.getErrorMessage());
        }

        @Override
        public void onAdClicked(AdInfo info) {
            callback.onAdClick();
        }

        @Override
        public void onAdClosed(AdInfo info) {
            callback.onAdClose();
        }
    };

    @Override
    public final void loadAd(Activity activity, MainInterstitialAdCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        try {
            appKey = slotConfig.appId;
            placementName = slotConfig.placementId;
            // The listener is set through a static IronSource call, so each load replaces the
            // previous one.
            IronSource.setLevelPlayInterstitialListener(listener);
            // Unlike most adapters here, init gets the activity itself rather than its application
            // context.
            BigoSdkState.initIronSource(activity, appKey, new IronSourceLoadCallback(this));
            // A life listener built on the same activity is added to it alongside the load.
            Constant.addFragmentListener(activity, new IronSourceLifeListener(activity));
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void show() {
        // A capped placement is reported and nothing is shown.
        if (IronSource.isInterstitialPlacementCapped(placementName)) {
            reportError("PlacementCapped!");
            return;
        }
        IronSource.showInterstitial(placementName);
    }
}
