package adcache;

import java.util.HashMap;

import adresult.AdLoadResult;

/**
 * Keeps the last result loaded ahead of time for each slot.
 */
public class AdCacheManager {
    public final HashMap<String, AdLoadResult> results = new HashMap<>();

    public final void put(String adUnitId, AdLoadResult result) {
        results.put(adUnitId, result);
    }
}
