// Stand-in for the AppLovin MAX SDK, which can't be had here: an ad earned revenue (on its
// impression).
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
