/*
 * Splash events: loaded, completed or skipped, beside the common ones.
 */
package com.yk.e.callBack;

public interface MainSplashAdCallBack extends MainAdCallBack {
    void onAdLoaded();

    void onAdComplete();

    void onAdSkipped();
}
