/*
 * A splash-format subtype of AdCacheManager with a static instance field.
 */
package adcache;

public class SplashCacheManager extends AdCacheManager {
    public static SplashCacheManager instance;
}
