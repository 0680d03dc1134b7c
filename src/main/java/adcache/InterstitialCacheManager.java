/*
 * An interstitial-format subtype of AdCacheManager with a static instance field.
 */
package adcache;

public class InterstitialCacheManager extends AdCacheManager {
    public static InterstitialCacheManager instance;
}
