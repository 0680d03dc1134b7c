/*
 * Keeps, for the whole process, a map from placement id to a CachedNativeAd. Each entry holds the
 * MaxNativeAdLoader, the MaxAd and the MaxNativeAdView of a preloaded AppLovin native ad. get
 * gives null for an id not in the map, put replaces any earlier entry for the id, and remove drops
 * it.
 */
package adnetwork;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;

import java.util.HashMap;

/**
 * Preloaded AppLovin native ads by placement id, each with the loader and view it came in.
 */
public final class MaxNativeAdCache {
    private static final MaxNativeAdCache instance = new MaxNativeAdCache();
    /**
     * Keyed by placement id, with one entry per id; HashMap also accepts a null key.
     */
    public final HashMap<String, CachedNativeAd> ads = new HashMap<>();

    public static MaxNativeAdCache getInstance() {
        return instance;
    }

    public final CachedNativeAd get(String placementId) {
        return ads.get(placementId);
    }

    /**
     * Replaces any entry already stored under the id, so only the latest ad is kept.
     */
    public final void put(String placementId, CachedNativeAd ad) {
        ads.put(placementId, ad);
    }

    public final void remove(String placementId) {
        ads.remove(placementId);
    }

    /**
     * A mutable holder whose three fields are set one by one. Any of them may still be null until
     * its setter runs.
     */
    public static final class CachedNativeAd {
        public MaxNativeAdLoader nativeAdLoader;
        public MaxAd ad;
        public MaxNativeAdView view;

        public final MaxNativeAdLoader getNativeAdLoader() {
            return nativeAdLoader;
        }

        public final void setNativeAdLoader(MaxNativeAdLoader nativeAdLoader) {
            this.nativeAdLoader = nativeAdLoader;
        }

        public final MaxAd getAd() {
            return ad;
        }

        public final void setAd(MaxAd ad) {
            this.ad = ad;
        }

        public final MaxNativeAdView getView() {
            return view;
        }

        public final void setView(MaxNativeAdView view) {
            this.view = view;
        }
    }
}
