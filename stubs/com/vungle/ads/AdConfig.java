// Stand-in for the Vungle SDK, which can't be had here: settings of an ad.
package com.vungle.ads;

public class AdConfig {
    int adOrientation;

    public void setAdOrientation(int adOrientation) {
        this.adOrientation = adOrientation;
    }
}
