package com.yk.e.callBack;

import android.view.View;

/**
 * The world native ad's events: the ad's view once loaded, then show, click and close.
 */
public interface MainWdNativeAdCallback extends MainAdCallBack {
    void onAdLoaded(View view);
}
