// Stand-in for the Pangle SDK, which can't be had here: a native ad (an empty slot id fails the
// load), shown in the app's container as a plain view that reports its impression once shown and a
// click when clicked.
package com.bytedance.sdk.openadsdk.api.nativeAd;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

public class PAGNativeAd {
    private boolean shown;

    public static void loadAd(String slotId, PAGNativeRequest request, PAGNativeAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(slotId)) listener.onError(1, "slot id is empty");
            else listener.onAdLoaded(new PAGNativeAd());
        });
    }

    /** Puts the ad's creative into container and reports its events to listener. */
    public void registerViewForInteraction(ViewGroup container, PAGNativeAdInteractionListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        View creative = new View(container.getContext());
        creative.setOnClickListener(v -> main.post(listener::onAdClicked));
        creative.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (shown) return;
                shown = true;
                main.post(listener::onAdShowed);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(creative, 0, new ViewGroup.LayoutParams(-1, -1));
    }
}
