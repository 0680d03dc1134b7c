package com.yk.e.util;

import android.content.Context;

/**
 * Small values the SDK keeps on the device.
 */
public final class LocalSaveUtil {

    public static void put(Context context, String key, String value) {
        context.getSharedPreferences("yk_local_save", Context.MODE_PRIVATE).edit().putString(key, value).apply();
    }
}
