/*
 * Splash adapter for Unity Ads. loadAd stores the activity and callback, copies the app and
 * placement ids from slotConfig and calls BigoSdkState.init with a UnityInitListener. The load
 * listener, exposed through getLoadListener along with getPlacementId, reports load success to the
 * callback and failure to reportError. showAd calls UnityAds.show with the show listener, which
 * sends click, start, completion and failure to the callback or to reportError.
 */
package ads.adapter;

import android.app.Activity;
import android.view.ViewGroup;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.util.AdLog;

import adnetwork.AdInfoAdapter;
import adconfig.AdSlotConfig;

public final class UnitySplashAd extends SplashAdBase {
    public Activity activity;
    public String gameId = "";
    public String placementId = "";
    public MainSplashAdCallBack callback;
    public IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public final void onUnityAdsAdLoaded(String placementId) {
            UnitySplashAd.this.callback.onAdLoaded();
        }

        @Override
        public final void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // The error text begins with a space and holds the error enum name in brackets, for
            // example " with error: [NO_FILL] message".
            UnitySplashAd.this.reportError(" with error: [" + error + "] " + message);
        }
    };
    public IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public final void onUnityAdsShowClick(String placementId) {
            UnitySplashAd.this.callback.onAdClick();
        }

        @Override
        public final void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState completionState) {
            // Every completion state, skipped or completed, produces onAdComplete followed by
            // onAdClose.
            UnitySplashAd.this.callback.onAdComplete();
            UnitySplashAd.this.callback.onAdClose();
        }

        @Override
        public final void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            UnitySplashAd.this.reportError(" with error: [" + error + "] " + message);
        }

        @Override
        public final void onUnityAdsShowStart(String s) {
            // No SDK ad object is passed here, so null goes to AdInfoAdapter.create together with
            // the base adInfo.
            UnitySplashAd.this.callback.onAdShow(AdInfoAdapter.create(null, UnitySplashAd.this.adInfo));
        }
    };

    public static String getPlacementId(UnitySplashAd unitySplashAd) {
        return unitySplashAd.placementId;
    }

    public static IUnityAdsLoadListener getLoadListener(UnitySplashAd unitySplashAd) {
        return unitySplashAd.loadListener;
    }

    @Override
    public final void showAd() {
        try {
            Activity activity2 = this.activity;
            if (activity2 == null || activity2.isFinishing()) {
                reportError("SplashAD activity is finish!");
            } else {
                UnityAds.show(this.activity, this.placementId, new UnityAdsShowOptions(), this.showListener);
            }
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    @Override
    public final void loadAd(Activity activity2, ViewGroup viewGroup, MainSplashAdCallBack splashCallback) {
        this.activity = activity2;
        this.callback = splashCallback;
        // There is no try block here, so an exception, for example from a null slotConfig, reaches
        // the caller instead of reportException.
        AdSlotConfig splashAdParams = this.slotConfig;
        this.gameId = splashAdParams.appId;
        this.placementId = splashAdParams.placementId;
        BigoSdkState.init(activity2.getApplicationContext(), this.gameId, new UnityInitListener(this));
    }
}
