/*
 * A native-format subtype of AdCacheManager with a static instance field.
 */
package adcache;

public class NativeCacheManager extends AdCacheManager {
    public static NativeCacheManager instance;
}
