// Stand-in for the Bigo Ads SDK, which can't be had here: events of a shown ad (interstitial, native).
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();
}
