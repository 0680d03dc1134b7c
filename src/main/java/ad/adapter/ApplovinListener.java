package ad.adapter;

import com.applovin.mediation.MaxAd;
import com.yk.ads.StringHelper;

import adnetwork.MaxNativeAdManager;

public final class ApplovinListener implements MaxNativeAdManager.NativeRenderListener {
    public final ApplovinNativeAdapter owner;

    public ApplovinListener(ApplovinNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onLoadFailed(String error) {
        owner.loadFailed(error);
    }

    @Override
    public void onAdReady(MaxAd ad) {
        owner.setNetworkName(StringHelper.builder("applovin_").append(ad.getNetworkName()).toString());
        owner.setLoadedAd(ad);
    }

    @Override
    public void onRevenuePaid(double ecpm) {
        owner.setEcpm(ecpm);
    }
}
