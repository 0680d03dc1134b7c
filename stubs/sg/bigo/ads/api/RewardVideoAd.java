// Stand-in for the Bigo Ads SDK, which can't be had here: a full-screen rewarded video.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public class RewardVideoAd {
    private RewardAdInteractionListener listener;

    public void setAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Plays the video to the end, rewards, and closes it. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdImpression();
            listener.onAdRewarded();
            listener.onAdClosed();
        });
    }
}
