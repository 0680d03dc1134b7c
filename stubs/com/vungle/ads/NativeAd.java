// Stand-in for the Vungle SDK, which can't be had here: a native ad of one placement (an empty
// placement id fails the load), shown in the app's frame as a plain view that reports its
// impression once shown and a click when clicked.
package com.vungle.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAd extends BaseAd {
    private boolean impressed;

    public NativeAd(Context context, String placementId) {
        super(context, placementId, new AdConfig());
    }

    public void setAdListener(NativeAdListener listener) {
        adListener = listener;
    }

    /** Puts the ad's creative into rootView and starts tracking it. */
    public void registerViewForInteraction(FrameLayout rootView) {
        Handler main = new Handler(Looper.getMainLooper());
        View creative = new View(rootView.getContext());
        creative.setOnClickListener(v -> main.post(() -> adListener.onAdClicked(this)));
        creative.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (impressed) return;
                impressed = true;
                main.post(() -> {
                    adListener.onAdStart(NativeAd.this);
                    adListener.onAdImpression(NativeAd.this);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        rootView.addView(creative, 0, new FrameLayout.LayoutParams(-1, -1));
    }
}
