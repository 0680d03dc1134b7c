// Stand-in for the AppLovin MAX SDK, which can't be had here: the consent flow's settings, only the
// user geography to debug with (kept, no flow is shown).
package com.applovin.sdk;

public class AppLovinTermsAndPrivacyPolicyFlowSettings {
    public AppLovinSdkConfiguration.ConsentFlowUserGeography debugUserGeography;

    public void setDebugUserGeography(AppLovinSdkConfiguration.ConsentFlowUserGeography geography) {
        debugUserGeography = geography;
    }
}
