/*
 * Returns a new StringBuilder already holding start; a null start throws.
 */
package com.yk.ads;

public final class StrUtil {
    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(start);
    }
}
