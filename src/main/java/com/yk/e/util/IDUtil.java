package com.yk.e.util;

import android.content.Context;

/**
 * Looks up the SDK's resources by name, so that they resolve in whichever app package holds them.
 */
public final class IDUtil {

    public static int getLayoutID(Context context, String name) {
        return getID(context, name, "layout");
    }

    public static int getViewID(Context context, String name) {
        return getID(context, name, "id");
    }

    public static int getDimen(Context context, String name) {
        return getID(context, name, "dimen");
    }

    private static int getID(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
