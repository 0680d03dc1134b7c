package com.yk.e.callBack;

import com.yk.e.object.AdInfo;

/**
 * Events every ad format reports to the app.
 */
public interface MainAdCallBack {
    void onAdFail(int code, String msg);

    void onAdShow(AdInfo adInfo);

    void onAdClick();

    void onAdClose();
}
