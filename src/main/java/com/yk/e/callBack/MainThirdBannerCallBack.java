package com.yk.e.callBack;

import android.view.View;

/**
 * A third banner's events; onAdLoaded hands the app the view to add to its layout.
 */
public interface MainThirdBannerCallBack extends MainAdCallBack {
    void onAdLoaded(View view);
}
