package Ilil;

import adnetwork.NativeRenderListener;

import com.applovin.mediation.MaxAd;

/**
 * Forwards AppLovin MAX render results and revenue to the adapter.
 */
public final class MaxAdCallbackBridge implements NativeRenderListener {

    public final MaxNativeAdapter adapter;

    public MaxAdCallbackBridge(MaxNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onLoadFailed(String msg) {
        adapter.notifyFailure(msg);
    }

    @Override
    public final void onAdReady(MaxAd ad) {
        // The source is tagged with the network name before the load is reported: network "AdMob"
        // gives "applovin_AdMob".
        adapter.setAdSource("applovin_" + ad.getNetworkName());
        adapter.notifyAdLoaded(ad);
    }

    @Override
    public final void onRevenuePaid(double value) {
        adapter.notifyRevenue(value);
    }
}
