// Stand-in for the IronSource (LevelPlay) SDK, which can't be had here: an ad's info (no data).
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
}
