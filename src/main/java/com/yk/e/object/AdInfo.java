package com.yk.e.object;

/**
 * What an impression reports: the network that served it, its revenue and the ad scene.
 */
public class AdInfo {
    public String networkName = "";
    public double revenue;
    public String scene = "";
}
