// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: a banner view of one placement (an
// empty placement id fails the load); it reports its show once attached to a window after loading,
// and a click when clicked.
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATBannerView extends FrameLayout {
    private final Handler main = new Handler(Looper.getMainLooper());
    private String placementId;
    private ATBannerListener listener;
    private boolean loaded, shown, destroyed;
    public Map<String, Object> localExtra;

    public ATBannerView(Context context) {
        super(context);
        setOnClickListener(v -> main.post(() -> {
            if (loaded && listener != null) listener.onBannerClicked(new ATAdInfo());
        }));
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void setLocalExtra(Map<String, Object> extra) {
        this.localExtra = extra;
    }

    public void loadAd() {
        main.post(() -> {
            if (destroyed || listener == null) return;
            if (TextUtils.isEmpty(placementId)) {
                listener.onBannerFailed(new AdError("placement id is empty"));
                return;
            }
            loaded = true;
            listener.onBannerLoaded();
            if (isAttachedToWindow()) reportShow();
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded) reportShow();
    }

    private void reportShow() {
        if (shown) return;
        shown = true;
        main.post(() -> {
            if (listener != null) listener.onBannerShow(new ATAdInfo());
        });
    }

    public void destroy() {
        destroyed = true;
        listener = null;
    }
}
