// Stand-in for the InMobi SDK, which can't be had here: a loaded ad's meta info (no data).
package com.inmobi.ads;

public class AdMetaInfo {
}
