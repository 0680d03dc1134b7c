/*
 * Forwards MaxNativeAdManager render events to a MaxNativeAdapter. Failures go to reportError, a
 * ready ad sets the network name and the loaded ad, and paid revenue is stored.
 */
package Ilil;

import adnetwork.MaxNativeAdManager;

import com.applovin.mediation.MaxAd;

public final class MaxAdCallbackBridge implements MaxNativeAdManager.NativeRenderListener {

    public final MaxNativeAdapter adapter;

    public MaxAdCallbackBridge(MaxNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadFailed(String msg) {
        adapter.reportError(msg);
    }

    @Override
    public final void onAdReady(MaxAd ad) {
        // A network name of X is stored as applovin_X.
        adapter.setNetworkName("applovin_" + ad.getNetworkName());
        adapter.setLoadedAd(ad);
    }

    @Override
    public final void onRevenuePaid(double value) {
        adapter.setRevenue(value);
    }
}
