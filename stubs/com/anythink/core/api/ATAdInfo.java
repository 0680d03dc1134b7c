// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: an impression's info.
package com.anythink.core.api;

public class ATAdInfo {
    public double publisherRevenue;
    public int networkFirmId;

    public Double getPublisherRevenue() {
        return publisherRevenue;
    }

    public int getNetworkFirmId() {
        return networkFirmId;
    }
}
