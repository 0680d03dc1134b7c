/*
 * A banner-format subtype of AdCacheManager with a static instance field.
 */
package adcache;

public class BannerCacheManager extends AdCacheManager {
    public static BannerCacheManager instance;
}
