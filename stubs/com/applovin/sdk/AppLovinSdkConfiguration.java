// Stand-in for the AppLovin MAX SDK, which can't be had here: the configuration init returns (no
// data).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {

    public enum ConsentFlowUserGeography { UNKNOWN, GDPR, OTHER }
}
