package com.yk.e.util;

import android.content.res.Resources;
import android.util.TypedValue;

/**
 * A length unit: PixValue.dip.valueOf(50) is 50 dp in pixels on this screen.
 */
public enum PixValue {
    dip;

    public final int valueOf(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, Resources.getSystem().getDisplayMetrics());
    }
}
