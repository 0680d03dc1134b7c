package com.yk.e.callBack;

import android.view.View;

/**
 * Banner events: the loaded view for the app to place, then the common events.
 */
public interface MainBannerCallBack extends MainAdCallBack {
    void onAdLoaded(View view);
}
