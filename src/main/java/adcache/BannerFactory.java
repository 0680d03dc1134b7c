package adcache;

public class BannerFactory extends AdCacheManager {
    public static BannerFactory instance;
}
