// Stand-in for the Mintegral SDK, which can't be had here: a native (advanced) ad of one unit (an
// empty unit id fails the load), a plain view of the set size that reports its impression once
// shown and a click when clicked, with a close button when its state is positive.
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Fakes a Mintegral native advanced ad with an optional close button; the placement id is ignored,
 * and the mute, loop and pause settings are stored but change nothing.
 */
public class MBNativeAdvancedHandler {
    private final Context context;
    private final String unitId;
    private final MBridgeIds ids = new MBridgeIds();
    private NativeAdvancedAdListener listener;
    private int width = -1, height = -2;
    private MBMultiStateEnum closeButtonState = MBMultiStateEnum.positive;
    private int muteState, loopPlay;
    private boolean paused, impressed;
    private FrameLayout adViewGroup;

    public MBNativeAdvancedHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.unitId = unitId;
    }

    public void setNativeViewSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void setCloseButtonState(MBMultiStateEnum state) {
        this.closeButtonState = state;
    }

    public void setPlayMuteState(int muteState) {
        this.muteState = muteState;
    }

    public void autoLoopPlay(int loopPlay) {
        this.loopPlay = loopPlay;
    }

    public void setAdListener(NativeAdvancedAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(unitId)) {
                listener.onLoadFailed(ids, "unit id is empty");
                return;
            }
            adViewGroup = build();
            listener.onLoadSuccessed(ids);
        });
    }

    private FrameLayout build() {
        Handler main = new Handler(Looper.getMainLooper());
        FrameLayout group = new FrameLayout(context);
        group.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        // A blank view stands in for the creative, with no image, text or video.
        View creative = new View(context);
        creative.setOnClickListener(v -> main.post(() -> {
            if (listener != null) listener.onClick(ids);
        }));
        group.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (impressed) return;
                impressed = true;
                main.post(() -> {
                    if (listener != null) listener.onLogImpression(ids);
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        group.addView(creative, new FrameLayout.LayoutParams(-1, -1));
        if (closeButtonState == MBMultiStateEnum.positive) {
            TextView close = new TextView(context);
            close.setText("×");
            close.setOnClickListener(v -> main.post(() -> {
                if (listener != null) listener.onClose(ids);
            }));
            group.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        return group;
    }

    /** The loaded ad's view; null before a load and after release. */
    public ViewGroup getAdViewGroup() {
        return adViewGroup;
    }

    public void onResume() {
        paused = false;
    }

    public void onPause() {
        paused = true;
    }

    public void release() {
        if (adViewGroup != null && adViewGroup.getParent() instanceof ViewGroup) {
            ((ViewGroup) adViewGroup.getParent()).removeView(adViewGroup);
        }
        adViewGroup = null;
        listener = null;
    }
}
