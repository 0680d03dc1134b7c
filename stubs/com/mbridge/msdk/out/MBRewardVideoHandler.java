// Stand-in for the Mintegral SDK, which can't be had here: a rewarded video of one unit (an empty
// unit id fails the load).
package com.mbridge.msdk.out;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

public class MBRewardVideoHandler {
    private final String unitId;
    private final MBridgeIds ids = new MBridgeIds();
    private RewardVideoListener listener;
    private int mute;
    private boolean ready;
    /** What the last show passed on for the network's reward callback to its server. */
    public static String lastUserId, lastExtraData;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.unitId = unitId;
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void playVideoMute(int mute) {
        this.mute = mute;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(unitId)) {
                listener.onVideoLoadFail(ids, "unit id is empty");
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    /** Plays the video to the end and closes it with the reward earned. */
    public void show(String userId, String extraData) {
        lastUserId = userId;
        lastExtraData = extraData;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!ready) {
                listener.onShowFail(ids, "no video loaded");
                return;
            }
            ready = false;
            listener.onAdShow(ids);
            listener.onVideoComplete(ids);
            listener.onAdClose(ids, new RewardInfo(true));
        });
    }
}
