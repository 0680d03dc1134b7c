/*
 * Waits for Unity Ads initialization. On completion it loads the host's placement with the host's
 * load listener; on failure it passes the message to the host's reportError.
 */
package adapter;

import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;

public final class UnityInitListener implements IUnityAdsInitializationListener {
    public final UnityRewardVideo host;
    public UnityInitListener(UnityRewardVideo host){this.host = host;}
    public final void onInitializationComplete(){UnityAds.load(UnityRewardVideo.getPlacementId(host), UnityRewardVideo.getLoadListener(host));}
    public final void onInitializationFailed(UnityAds.UnityAdsInitializationError error, String message){this.host.reportError(message);}
}
