// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: a loaded native ad, rendered as a
// plain view that reports its impression once shown and a click when clicked, with a close button
// when a dislike listener is set.
package com.anythink.nativead.api;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.anythink.core.api.ATAdInfo;

public class NativeAd {
    private final ATAdInfo info = new ATAdInfo();
    private ATNativeEventListener eventListener;
    private ATNativeDislikeListener dislikeListener;
    private boolean impressed;

    public void setNativeEventListener(ATNativeEventListener listener) {
        this.eventListener = listener;
    }

    public void setDislikeCallbackListener(ATNativeDislikeListener listener) {
        this.dislikeListener = listener;
    }

    public void renderAdContainer(ATNativeAdView adView) {
        Handler main = new Handler(Looper.getMainLooper());
        View creative = new View(adView.getContext());
        creative.setOnClickListener(v -> main.post(() -> {
            if (eventListener != null) eventListener.onAdClicked(adView, info);
        }));
        creative.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (impressed) return;
                impressed = true;
                main.post(() -> {
                    if (eventListener != null) eventListener.onAdImpressed(adView, info);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView.addView(creative, 0, new FrameLayout.LayoutParams(-1, -1));
        if (dislikeListener != null) {
            TextView close = new TextView(adView.getContext());
            close.setText("×");
            close.setOnClickListener(v -> main.post(() -> {
                if (dislikeListener != null) dislikeListener.onAdCloseButtonClick(adView, info);
            }));
            adView.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
    }

    /** AnyThink's own spelling. */
    public void destory() {
        eventListener = null;
        dislikeListener = null;
    }
}
