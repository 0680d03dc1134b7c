/*
 * Holds reward video results loaded ahead, shared through instance.
 */
package manager;

import adcache.AdCacheManager;

public class RewardVideoManager extends AdCacheManager {
    public static RewardVideoManager instance;
}
