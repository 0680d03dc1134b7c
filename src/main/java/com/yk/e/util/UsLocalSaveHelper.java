package com.yk.e.util;

/**
 * Locally kept switches of the SDK: whether a next AppLovin native ad is preloaded into the cache,
 * and whether client-side bidding is on (which turns that preload off). Both are off by default.
 */
public final class UsLocalSaveHelper {
    private static final UsLocalSaveHelper instance = new UsLocalSaveHelper();
    public boolean nativeCache;
    public boolean clientBidding;

    public static UsLocalSaveHelper getInstance() {
        return instance;
    }

    public final boolean useNativeCache() {
        return nativeCache;
    }

    public final boolean isClientBidding() {
        return clientBidding;
    }
}
