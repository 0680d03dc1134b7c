// Stand-in for the AppLovin MAX SDK, which can't be had here: a loaded ad (no revenue; served by
// the stand-in itself).
package com.applovin.mediation;

public class MaxAd {
    public double getRevenue() {
        return 0;
    }

    public String getNetworkName() {
        return "AppLovin";
    }

    /** The native part of a native ad; null for other formats. */
    public com.applovin.mediation.nativeAds.MaxNativeAd getNativeAd() {
        return null;
    }
}
