package com.yk.e.callBack;

import android.view.View;

/**
 * The pause interstitial's events: the ad arrives as a view the app adds where it wants.
 */
public interface MainMaterialCallback extends MainAdCallBack {
    void onAdLoaded(View view);

    void onAdVideoStart();

    void onAdVideoComplete();
}
