// Stand-in for the AppLovin MAX SDK, which can't be had here: the ad formats a view can hold.
package com.applovin.mediation;

public enum MaxAdFormat {
    BANNER, MREC
}
