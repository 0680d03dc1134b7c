/*
 * Relays MaxNativeAdManager render events to its ApplovinNativeAdLoader: failures go to
 * reportError, a ready ad is stored with its network name, and paid revenue is recorded.
 */
package ads.nativead;

import com.applovin.mediation.MaxAd;

import adnetwork.MaxNativeAdManager;
import com.yk.ads.StrUtil;

public final class ApplovinListenerAdapter implements MaxNativeAdManager.NativeRenderListener {

    public final ApplovinNativeAdLoader owner;

    public ApplovinListenerAdapter(ApplovinNativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(String error) {
        owner.reportError(error);
    }

    @Override
    public void onAdReady(MaxAd maxAd) {
        // A network name of "Foo" is stored as "applovin_Foo".
        owner.setNetworkName(StrUtil.newBuilder(
                "applovin_"
        ).append(
                maxAd.getNetworkName()
        ).toString());
        owner.setLoadedAd(maxAd);
    }

    @Override
    public void onRevenuePaid(double revenue) {
        owner.setRevenue(revenue);
    }
}
