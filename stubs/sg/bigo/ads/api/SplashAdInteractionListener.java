// Stand-in for the Bigo Ads SDK, which can't be had here: events of a shown splash.
package sg.bigo.ads.api;

public interface SplashAdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdSkipped();

    void onAdFinished();
}
