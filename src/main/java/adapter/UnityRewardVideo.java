/*
 * Drives a Unity Ads rewarded video. load stores the activity, the callback and slotConfig's app
 * and placement ids, then initializes through BigoSdkState.init with a UnityInitListener.
 * loadListener and showListener map Unity load and show events onto MainRewardVideoAdCallBack, and
 * show plays the stored placement with default options. The static getters expose the placement id
 * and load listener to code outside the class.
 */
package adapter;

import android.app.Activity;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.yk.ads.BigoSdkState;
import com.yk.e.callBack.MainRewardVideoAdCallBack;

import adnetwork.AdInfoAdapter;

public final class UnityRewardVideo extends BaseRewardAdapter {
    public Activity activity;

    public MainRewardVideoAdCallBack callBack;

    public String appId = "";

    public String placementId = "";

    public IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
        @Override
        public void onUnityAdsAdLoaded(String placementId) {
            callBack.onAdVideoCache();
        }

        @Override
        public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
            // Load and show failures build the same message: a leading space, the Unity error
            // value in brackets, then Unity's text.
            reportError(" with error: [" + error + "] " + message);
        }
    };

    public IUnityAdsShowListener showListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            reportError(" with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            // adInfo is wrapped by AdInfoAdapter.create with a null first argument before it
            // reaches onAdShow.
            callBack.onAdShow(AdInfoAdapter.create(null, adInfo));
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            callBack.onAdClick();
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            // the reward is given only when the ad was watched to completion
            if (UnityAds.UnityAdsShowCompletionState.COMPLETED.equals(state)) {
                callBack.onReward("");
            }
            // Video-complete and close fire for every completion state, including skipped, once
            // the reward decision has been made.
            callBack.onAdVideoComplete();
            callBack.onAdClose();
        }
    };

    public static String getPlacementId(UnityRewardVideo adapter) {
        return adapter.placementId;
    }

    public static IUnityAdsLoadListener getLoadListener(UnityRewardVideo adapter) {
        return adapter.loadListener;
    }

    @Override
    public void show() {
        // This uses the activity and placementId stored by load, so load must run before show.
        UnityAds.show(activity, placementId, new UnityAdsShowOptions(), showListener);
    }

    @Override
    public void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        this.activity = activity;
        this.callBack = callback;
        this.appId = slotConfig.appId;
        this.placementId = slotConfig.placementId;
        // Init gets the application context, not the activity; UnityInitListener receives this
        // adapter so it can continue the load after init.
        BigoSdkState.init(activity.getApplicationContext(), appId, new UnityInitListener(this));
    }
}
