// Stand-in for the Bigo Ads SDK, which can't be had here: events of a shown rewarded video.
package sg.bigo.ads.api;

public interface RewardAdInteractionListener {
    void onAdError(AdError error);

    void onAdImpression();

    void onAdClicked();

    void onAdOpened();

    void onAdClosed();

    void onAdRewarded();
}
