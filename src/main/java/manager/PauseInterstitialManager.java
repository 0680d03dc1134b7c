package manager;

import adcache.AdCacheManager;

/**
 * The pause interstitials' results loaded ahead of time, one instance for all loaders.
 */
public class PauseInterstitialManager extends AdCacheManager {
    public static PauseInterstitialManager instance;
}
