/*
 * Passes AppLovin MAX render events to the owning adapter: a failure goes to its error report, a
 * ready ad records its network name and the ad itself, and paid revenue is stored on it.
 */
package ads.nativeloader;

import com.applovin.mediation.MaxAd;
import com.yk.ads.StrUtil;

import adnetwork.MaxNativeAdManager;

public final class AppLovinListener implements MaxNativeAdManager.NativeRenderListener {

    public final AppLovinNativeAdapter owner;

    public AppLovinListener(AppLovinNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onLoadFailed(String err) {
        owner.reportError(err);
    }

    @Override
    public final void onAdReady(MaxAd ad) {
        // A network name such as X is stored as applovin_X.
        owner.setNetworkName(StrUtil.newBuilder("applovin_").append(ad.getNetworkName()).toString());
        owner.setLoadedAd(ad);
    }

    @Override
    public final void onRevenuePaid(double revenue) {
        owner.setRevenue(revenue);
    }
}
