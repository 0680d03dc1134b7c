/*
 * Runs after the adapter's init step finishes. On success it builds a Bigo interstitial request
 * for the adapter's slot id and loads it. A loaded ad is stored on the adapter, wired to the
 * adapter's interaction listener, and then the adapter's load listener is notified.
 */
package ads.interstitial;

import com.yk.e.inf.IComCallback;

import sg.bigo.ads.api.AdError;
import sg.bigo.ads.api.AdLoadListener;
import sg.bigo.ads.api.InterstitialAd;
import sg.bigo.ads.api.InterstitialAdLoader;
import sg.bigo.ads.api.InterstitialAdRequest;

public final class BigoInterstitialCallback implements IComCallback {
    public final BigoInterstitialAdapter owner;

    public BigoInterstitialCallback(BigoInterstitialAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onFailed(int errorCode, String errorMessage) {
        owner.reportError(errorMessage);
    }

    @Override
    public void onSuccess() {
        InterstitialAdRequest adRequest = new InterstitialAdRequest.Builder().withSlotId(BigoInterstitialAdapter.getSlotId(owner)).build();
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader.Builder().withAdLoadListener(new AdLoadListener<InterstitialAd>() {
            @Override
            public void onError(AdError adError) {
                // Load errors join the code and message with a comma, so code 3 with message "no
                // fill" is reported as "3, no fill".
                BigoInterstitialAdapter.reportLoadError(owner, adError.getCode() + ", " + adError.getMessage());
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                // The ad is stored and given its interaction listener before onAdLoaded fires, so
                // the load listener can already reach it through the adapter.
                BigoInterstitialAdapter.setAd(owner, ad);
                BigoInterstitialAdapter.getAd(owner).setAdInteractionListener(BigoInterstitialAdapter.getInteractionListener(owner));
                BigoInterstitialAdapter.getLoadListener(owner).onAdLoaded();
            }
        }).build();
        interstitialAdLoader.loadAd(adRequest);
    }
}
