// Stand-in for the Unity Ads SDK, which can't be had here: options of a show (none are set).
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
