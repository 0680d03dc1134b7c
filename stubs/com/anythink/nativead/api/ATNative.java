// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: native ads of one placement (an
// empty placement id fails the request).
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.anythink.core.api.ATAdStatusInfo;
import com.anythink.core.api.AdError;

public class ATNative {
    private final String placementId;
    private final ATNativeNetworkListener listener;
    /** The loaded ad, null when none is ready. */
    private NativeAd ad;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Marks that the app reached a scenario where it may show an ad; the stand-in keeps no statistics. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(placementId)) {
                listener.onNativeAdLoadFail(new AdError("placement id is empty"));
                return;
            }
            ad = new NativeAd();
            listener.onNativeAdLoaded();
        });
    }

    public ATAdStatusInfo checkAdStatus() {
        return new ATAdStatusInfo(ad != null);
    }

    /** Hands out the loaded ad for a scenario, once; null when none is ready. */
    public NativeAd getNativeAd(String scenarioId) {
        NativeAd loaded = ad;
        ad = null;
        return loaded;
    }
}
