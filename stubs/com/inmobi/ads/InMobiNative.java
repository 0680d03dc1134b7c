// Stand-in for the InMobi SDK, which can't be had here: a native ad of one placement (placement 0
// fails the load), shown as a plain view that reports its impression once shown and a click when
// clicked.
package com.inmobi.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.inmobi.ads.listeners.NativeAdEventListener;

public final class InMobiNative {
    private final long placementId;
    private NativeAdEventListener listener;
    private boolean loaded, impressed;

    public InMobiNative(Context context, long placementId, NativeAdEventListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (placementId == 0) {
                listener.onAdLoadFailed(this, new InMobiAdRequestStatus(InMobiAdRequestStatus.StatusCode.REQUEST_INVALID, "placement id is 0"));
                return;
            }
            loaded = true;
            listener.onAdLoadSucceeded(this, new AdMetaInfo());
        });
    }

    /** The ad's view at the given width; null before a load. */
    public View getPrimaryViewOfWidth(Context context, View convertView, ViewGroup parent, int width) {
        if (!loaded) return null;
        Handler main = new Handler(Looper.getMainLooper());
        View view = new View(context);
        view.setOnClickListener(v -> main.post(() -> {
            if (listener != null) listener.onAdClicked(this);
        }));
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (impressed) return;
                impressed = true;
                main.post(() -> {
                    if (listener != null) listener.onAdImpression(InMobiNative.this);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }

    public void destroy() {
        listener = null;
        loaded = false;
    }
}
