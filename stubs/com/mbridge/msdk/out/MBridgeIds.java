// Stand-in for the Mintegral SDK, which can't be had here: the ids of an ad (no data).
package com.mbridge.msdk.out;

public class MBridgeIds {
}
