package com.yk.e.object;

/**
 * How a world native ad shows the ad tag.
 * NativeAdManager hands it to each adapter; the network views used here draw their own, so no adapter reads it yet.
 */
public class WorldNativeTagParams {
}
