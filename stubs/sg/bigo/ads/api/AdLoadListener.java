// Stand-in for the Bigo Ads SDK, which can't be had here: outcome of a load.
package sg.bigo.ads.api;

public interface AdLoadListener<T> {
    void onAdLoaded(T ad);

    void onError(AdError error);
}
