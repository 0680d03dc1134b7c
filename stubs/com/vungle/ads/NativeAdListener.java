// Stand-in for the Vungle SDK, which can't be had here: events of a native ad (the same events as a
// full-screen ad, which the stand-in's shared load reports).
package com.vungle.ads;

public interface NativeAdListener extends InterstitialAdListener {
}
