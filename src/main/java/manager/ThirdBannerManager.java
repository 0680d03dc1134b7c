package manager;

import adcache.AdCacheManager;

/**
 * Holds third banner results loaded ahead, shared through instance.
 */
public class ThirdBannerManager extends AdCacheManager {
    public static ThirdBannerManager instance;
}
