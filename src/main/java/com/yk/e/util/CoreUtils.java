package com.yk.e.util;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.HashSet;
import java.util.Set;

/**
 * Remembers which of the SDK's own creatives are already cached on the device, and opens their
 * click url.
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

    /** Opens the own ad's click url, when it has one. */
    public static void openClickUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) return;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
