package ads.interstitial;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainInterstitialAdCallBack;

import adnetwork.AdInfoAdapter;

/**
 * Unity Ads interstitial. loadAd starts SDK initialization, UnityInitListener loads the
 * placement, and these listeners forward results to the callback.
 */
public final class UnityInterstitialAd extends BaseInterstitialAdapter {
    /**
     * Both IDs stay empty until loadAd copies them from slotConfig.
     */
    public String gameId = "";
    public String placementId = "";
    public Activity activity;
    public MainInterstitialAdCallBack callback;
    public IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        // Notify the application when the ad has loaded.
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            callback.onAdLoaded();
        }
        // Notify the application when the ad failed to load.
        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            reportError(" with error: [" + error + "] " + message);
        }
    };
    public IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        // Notify the application when the ad has finished. The callback returns the
        // placement ID of the Ad Unit that was shown and the UnityAdsShowCompletionState,
        // which indicates whether or not the ad was viewed completely.
        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // Close is reported for every completion state, whether or not the ad was watched to
            // the end.
            callback.onAdClose();
        }

        // Notify the application when the ad failed to show. The callback returns
        // the placement ID of the Ad Unit that was shown, the UnityAdsShowError,
        // and an error message.
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            reportError(" with error: [" + error + "] " + message);
        }

        // Notify the application when the ad started to show.
        @Override
        public void onUnityAdsShowStart(String placementId) {
            // The start of the show is reported as the impression, carrying this adapter's adInfo.
            callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        // Notify the application when the ad has been clicked.
        @Override
        public void onUnityAdsShowClick(String placementId) {
            callback.onAdClick();
        }
    };

    public static String getPlacementId(UnityInterstitialAd ad) {
        return ad.placementId;
    }

    public static IUnityAdsLoadListener getLoadListener(UnityInterstitialAd ad) {
        return ad.loadListener;
    }

    /**
     * Shows the loaded Unity ad.
     */
    @Override
    public void show() {
        // Uses the activity and placement stored by the last loadAd, so loadAd must run first.
        UnityAds.show(activity, placementId, new UnityAdsShowOptions(), showListener);
    }

    // ========================= BaseInterstitialAdapter =========================
    @Override
    public void loadAd(Activity activity, MainInterstitialAdCallBack cb) {
        // These fields are set before init because UnityInitListener reads placementId and
        // loadListener once initialization completes.
        this.activity = activity;
        callback = cb;
        gameId = slotConfig.appId;
        placementId = slotConfig.placementId;
        // Only the application context is passed to init; the activity is kept for show().
        BigoSdkState.init(activity.getApplicationContext(), gameId, new UnityInitListener(this));
    }
}
