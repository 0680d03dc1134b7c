package adnetwork;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.HashMap;

/**
 * The last MAX interstitial loaded per ad unit with its MaxAd, so a later load of the unit can
 * reuse it while it is still ready.
 */
public final class AdNetworkRegistry {
    public static final AdNetworkRegistry instance = new AdNetworkRegistry();
    public final HashMap<String, Entry> entries = new HashMap<>();

    public static AdNetworkRegistry getInstance() {
        return instance;
    }

    public final Entry find(String adUnitId) {
        return entries.get(adUnitId);
    }

    public final void put(String adUnitId, MaxInterstitialAd interstitialAd, MaxAd ad) {
        entries.put(adUnitId, new Entry(interstitialAd, ad));
    }

    public static final class Entry {
        public final MaxInterstitialAd interstitialAd;
        public final MaxAd ad;

        public Entry(MaxInterstitialAd interstitialAd, MaxAd ad) {
            this.interstitialAd = interstitialAd;
            this.ad = ad;
        }

        public final MaxInterstitialAd getInterstitialAd() {
            return interstitialAd;
        }

        public final MaxAd getAd() {
            return ad;
        }
    }
}
