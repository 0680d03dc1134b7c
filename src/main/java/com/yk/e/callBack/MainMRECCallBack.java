package com.yk.e.callBack;

import android.view.View;

/**
 * An MREC's events; onAdLoaded hands the app the view to add to its layout.
 */
public interface MainMRECCallBack extends MainAdCallBack {
    void onAdLoaded(View view);
}
