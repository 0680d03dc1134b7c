/*
 * A splash ad that forwards to SplashAdLoader2. The constructor builds the loader from its
 * arguments, loadAd calls requestAd and showAd calls reloadAd.
 */
package com.solrolio.sdk.view;

import android.app.Activity;
import android.view.ViewGroup;

import com.solrolio.sdk.callBack.SplashAdCallBack;

import ad.loader.SplashAdLoader2;

/* 开屏广告 */
public class SplashAd {
    private final SplashAdLoader2 loader;

    public SplashAd(Activity activity, String adPositionId, ViewGroup container, SplashAdCallBack splashAdCallBack) {
        loader = new SplashAdLoader2(activity, adPositionId, container, splashAdCallBack);
    }

    public void loadAd() {
        loader.requestAd();
    }

    public void showAd() {
        loader.reloadAd();
    }
}
