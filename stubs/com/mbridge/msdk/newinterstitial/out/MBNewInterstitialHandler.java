// Stand-in for the Mintegral SDK, which can't be had here: an interstitial of one unit (an empty
// unit id fails the load).
package com.mbridge.msdk.newinterstitial.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

/**
 * Fakes a Mintegral interstitial: context, placement id and the mute setting are ignored, and show
 * closes at once after a full view.
 */
public class MBNewInterstitialHandler {
    private final String unitId;
    private final MBridgeIds ids = new MBridgeIds();
    private NewInterstitialListener listener;
    private int mute;
    private boolean ready;

    public MBNewInterstitialHandler(Context context, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setInterstitialVideoListener(NewInterstitialListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onResourceLoadFail(ids, "unit id is empty");
                return;
            }
            ready = true;
            listener.onResourceLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays the video to the end and closes it. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                listener.onShowFail(ids, "no ad loaded");
                return;
            }
            ready = false;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }
}
