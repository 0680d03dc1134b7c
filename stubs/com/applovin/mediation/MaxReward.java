// Stand-in for the AppLovin MAX SDK, which can't be had here: a reward (no data).
package com.applovin.mediation;

public class MaxReward {
}
