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
}
