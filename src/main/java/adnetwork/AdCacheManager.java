package adnetwork;

import com.applovin.mediation.MaxAd;

import java.util.HashMap;

/**
 * The last MaxAd loaded per ad unit, so a rewarded ad that is already ready can be reused with its
 * revenue and network name.
 */
public final class AdCacheManager {
    public static final AdCacheManager instance = new AdCacheManager();
    public final HashMap<String, MaxAd> ads = new HashMap<>();

    public static AdCacheManager getInstance() {
        return instance;
    }

    public final MaxAd getAd(String unitId) {
        return ads.get(unitId);
    }

    public final void putAd(String unitId, MaxAd ad) {
        ads.put(unitId, ad);
    }
}
