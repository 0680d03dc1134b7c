package ads.nativeloader;

import com.applovin.mediation.MaxAd;
import com.yk.ads.LogStrings;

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
        owner.setAdSource(LogStrings.builder("applovin_").append(ad.getNetworkName()).toString());
        owner.setAd(ad);
    }

    @Override
    public final void onRevenuePaid(double revenue) {
        owner.reportRevenue(revenue);
    }
}
