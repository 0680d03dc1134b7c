// Stand-in for the Mintegral SDK, which can't be had here: hands out the SDK instance.
package com.mbridge.msdk.out;

import com.mbridge.msdk.system.MBridgeSDK;

public final class MBridgeSDKFactory {
    private static final MBridgeSDK sdk = new MBridgeSDK();

    public static MBridgeSDK getMBridgeSDK() {
        return sdk;
    }
}
