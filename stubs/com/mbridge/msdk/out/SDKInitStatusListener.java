// Stand-in for the Mintegral SDK, which can't be had here: outcome of init.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String error);
}
