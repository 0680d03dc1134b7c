// Stand-in for the AppLovin MAX SDK, which can't be had here: the native part of a loaded ad (the
// stand-in's ads do not expire).
package com.applovin.mediation.nativeAds;

public class MaxNativeAd {
    public boolean isExpired() {
        return false;
    }
}
