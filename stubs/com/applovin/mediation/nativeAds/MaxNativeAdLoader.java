// Stand-in for the AppLovin MAX SDK, which can't be had here: loads native ads of one ad unit (an
// empty unit id fails) into the given view, as a plain view that pays its revenue once shown and
// reports a click when clicked.
package com.applovin.mediation.nativeAds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;

public class MaxNativeAdLoader {
    private final String adUnitId;
    private MaxNativeAdListener listener;
    private MaxAdRevenueListener revenueListener;
    private String placement;
    private boolean destroyed;

    public MaxNativeAdLoader(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public void setNativeAdListener(MaxNativeAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
        this.revenueListener = listener;
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    public void loadAd(MaxNativeAdView view) {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (TextUtils.isEmpty(adUnitId)) {
                listener.onNativeAdLoadFailed(adUnitId, new MaxError(1, "ad unit id is empty"));
                return;
            }
            MaxNativeAd nativeAd = new MaxNativeAd();
            MaxAd ad = new MaxAd() {
                @Override
                public MaxNativeAd getNativeAd() {
                    return nativeAd;
                }
            };
            View creative = new View(view.getContext());
            creative.setOnClickListener(v -> main.post(() -> {
                if (listener != null) listener.onNativeAdClicked(ad);
            }));
            creative.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                private boolean paid;

                @Override
                public void onViewAttachedToWindow(View v) {
                    if (paid) return;
                    paid = true;
                    main.post(() -> {
                        if (revenueListener != null) revenueListener.onAdRevenuePaid(ad);
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            view.addView(creative, 0, new FrameLayout.LayoutParams(-1, -1));
            listener.onNativeAdLoaded(view, ad);
        });
    }

    /** Lets go of one loaded ad; the stand-in holds nothing for it. */
    public void destroy(MaxAd ad) {
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        revenueListener = null;
    }
}
