/*
 * An MREC-format subtype of AdCacheManager with a static instance field.
 */
package adcache;

public class MrecCacheManager extends AdCacheManager {
    public static MrecCacheManager instance;
}
