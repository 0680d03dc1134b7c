/*
 * Unity Ads init listener. Once the SDK is ready it loads the owner's placement with the owner's
 * load listener, so both must be set before init starts. Init failure passes the message to
 * reportError.
 */
package ads.interstitial;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final UnityInterstitialAd owner;

    public UnityInitListener(UnityInterstitialAd owner) {
        this.owner = owner;
    }

    @Override
    public void onInitializationComplete() {
        UnityAds.load(UnityInterstitialAd.getPlacementId(owner), UnityInterstitialAd.getLoadListener(owner));
    }

    @Override
    public void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message) {
        owner.reportError(message);
    }
}
