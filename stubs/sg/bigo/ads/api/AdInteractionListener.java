// Stand-in for the Bigo Ads SDK, which can't be had here: events of a shown ad.
package sg.bigo.ads.api;

public interface AdInteractionListener {
    void onAdImpression();

    void onAdClicked();
}
