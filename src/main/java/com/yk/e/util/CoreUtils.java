package com.yk.e.util;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which of the SDK's own creatives are already cached on the device.
 */
public final class CoreUtils {

    public static void addCacheImgAdsID(Context context, String adsId) {
        addAdsID(context, "img_ads_ids", adsId);
    }

    public static void addCacheVideoAdsID(Context context, String adsId) {
        addAdsID(context, "video_ads_ids", adsId);
    }

    private static void addAdsID(Context context, String key, String adsId) {
        SharedPreferences sp = context.getSharedPreferences("yk_ads_cache", Context.MODE_PRIVATE);
        Set<String> ids = new HashSet<>(sp.getStringSet(key, new HashSet<>()));
        ids.add(adsId);
        sp.edit().putStringSet(key, ids).apply();
    }
}
