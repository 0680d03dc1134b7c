/*
 * Receives render events from the Applovin native manager and forwards each to its owning adapter:
 * a failure becomes an error report, a ready ad stores its network name and the ad, and paid
 * revenue is stored.
 */
package ad.adapter;

import com.applovin.mediation.MaxAd;
import com.yk.ads.StrUtil;

import adnetwork.MaxNativeAdManager;

public final class ApplovinListener implements MaxNativeAdManager.NativeRenderListener {
    public final ApplovinNativeAdapter owner;

    public ApplovinListener(ApplovinNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(String error) {
        owner.reportError(error);
    }

    @Override
    public void onAdReady(MaxAd ad) {
        // The network name gets a fixed prefix, so a network named "AppLovin" is stored as
        // "applovin_AppLovin".
        owner.setNetworkName(StrUtil.newBuilder("applovin_").append(ad.getNetworkName()).toString());
        owner.setLoadedAd(ad);
    }

    @Override
    public void onRevenuePaid(double ecpm) {
        owner.setRevenue(ecpm);
    }
}
