/*
 * Handles the success or failure reported through IComCallback for an AppLovinInterstitialAdapter:
 * on success it either reuses a ready preloaded MAX interstitial from AdNetworkRegistry or creates
 * and loads a new one, wiring the adapter's listener in both cases.
 */
package ads.interstitial;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;
import adnetwork.AdNetworkRegistry;
import com.yk.e.inf.IComCallback;

public final class AppLovinInterstitialCallback implements IComCallback {
    public final AppLovinInterstitialAdapter owner;
    public final Activity activity;
    public AppLovinInterstitialCallback(AppLovinInterstitialAdapter owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        // Reuse a preloaded ad for this unit when it is already ready
        AdNetworkRegistry.Entry entry = AdNetworkRegistry.getInstance().find(owner.getAdUnitId());
        if (entry != null) {
            // Whenever a registry entry exists, the adapter's ad is replaced by the registry's
            // instance, even if that ad then proves unready and a new one is created below.
            owner.setAd(entry.getInterstitialAd());
            MaxAd maxAd = entry.getAd();
            if (owner.getAd().isReady() && maxAd != null) {
                owner.getAd().setListener(owner.getListener());
                // Calling onAdLoaded directly reports the cached ad as loaded without making
                // another load request.
                owner.getListener().onAdLoaded(maxAd);
                return;
            }
        }
        owner.setAd(new MaxInterstitialAd(owner.getAdUnitId(), activity));
        // The listener is attached before loadAd so that the load outcome reaches it.
        owner.getAd().setListener(owner.getListener());
        owner.getAd().loadAd();

    }

    @Override
    public void onFailed(int code, String error) {
        // Only the message is forwarded; the numeric code is dropped.
        owner.reportError(error);
    }
}
