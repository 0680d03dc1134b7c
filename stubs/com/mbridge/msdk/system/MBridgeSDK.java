// Stand-in for the Mintegral SDK, which can't be had here: init.
package com.mbridge.msdk.system;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.HashMap;
import java.util.Map;

public class MBridgeSDK {
    public Map<String, String> getMBConfigurationMap(String appId, String appKey) {
        Map<String, String> map = new HashMap<>();
        map.put("appId", appId);
        map.put("appKey", appKey);
        return map;
    }

    public void init(Map<String, String> configuration, Context context, SDKInitStatusListener listener) {
        // Ignores the configuration and context and always reports success, whereas the real
        // Mintegral SDK can report onInitFail.
        new Handler(Looper.getMainLooper()).post(listener::onInitSuccess);
    }
}
