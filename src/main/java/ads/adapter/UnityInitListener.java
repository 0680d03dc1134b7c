/*
 * Unity Ads init listener. When init completes it loads the adapter's placement with the adapter's
 * load listener, so a load starts only after init succeeds.
 */
package ads.adapter;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final UnitySplashAd adapter;

    public UnityInitListener(UnitySplashAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onInitializationComplete() {
        // The placement id and listener are read from the adapter when init completes, not when
        // this listener is built.
        UnityAds.load(UnitySplashAd.getPlacementId(adapter), UnitySplashAd.getLoadListener(adapter));
    }

    @Override
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        // A failed initialization never loads and passes the SDK message to reportError.
        adapter.reportError(message);
    }
}
