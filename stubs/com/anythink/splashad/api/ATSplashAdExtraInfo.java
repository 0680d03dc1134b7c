// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: how a splash ended (no data).
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
