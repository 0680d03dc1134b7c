/*
 * Runnable that initializes the Pangle SDK when run: it builds a PAGConfig from the app ID, the
 * app icon looked up through the context, and the debug flag. It then calls PAGSdk.init with a
 * wrapper callback that logs the outcome and forwards it to the caller's callback.
 */
package com.yk.ads;

import android.content.Context;

import com.bytedance.sdk.openadsdk.api.init.PAGConfig;
import com.bytedance.sdk.openadsdk.api.init.PAGSdk;
import com.yk.e.util.AdLog;
import com.yk.e.util.Constant;

import adnetwork.AdInfoAdapter;

public final class PangleInitTask implements Runnable {

    public final String appId;

    public final Context context;

    public final PAGSdk.PAGInitCallback callback;

    public PangleInitTask(Context context,
                          PAGSdk.PAGInitCallback callback,
                          String appId) {
        this.appId = appId;
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void run() {

        PAGConfig createConfig = new PAGConfig.Builder().appId(appId)
                .appIcon(AdInfoAdapter.getAppIcon(context))
                .debugLog(Constant.debugFlag)
                .build();

        // The wrapper lets the caller pass a null callback while both outcomes are still logged.
        PAGSdk.init(context, createConfig, new PAGSdk.PAGInitCallback() {
            @Override
            public void success() {
                AdLog.i("pangle init success");
                if (callback != null)
                    callback.success();
            }

            @Override
            public void fail(int code, String msg) {
                // The failure code and message reach the caller's callback unchanged.
                AdLog.e("pangle init fail: " + code + ", " + msg);
                if (callback != null)
                    callback.fail(code, msg);
            }
        });
    }
}
