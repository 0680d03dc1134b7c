package adcache;

public class MrecFactory extends AdCacheManager {
    public static MrecFactory instance;
}
