// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: a download confirmation (no data).
package com.anythink.core.api;

public class ATNetworkConfirmInfo {
}
