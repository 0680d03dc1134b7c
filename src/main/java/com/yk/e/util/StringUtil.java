package com.yk.e.util;

import android.content.Context;

public final class StringUtil {

    /**
     * dp to pixels on this screen, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
