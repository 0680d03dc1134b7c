package com.yk.e.callBack;

import android.view.View;

/**
 * Events of a native (feed) ad: the view to add, then show, click, close and the video's events.
 */
public interface MainNativeAdCallBack extends MainAdCallBack {
    void onAdLoaded(View view);

    void onAdVideoStart();

    void onAdVideoComplete();
}
