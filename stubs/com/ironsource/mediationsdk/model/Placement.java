// Stand-in for the IronSource (LevelPlay) SDK, which can't be had here: a placement (no data).
package com.ironsource.mediationsdk.model;

public class Placement {
}
