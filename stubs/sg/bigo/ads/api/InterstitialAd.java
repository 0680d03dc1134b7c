// Stand-in for the Bigo Ads SDK, which can't be had here: a full-screen interstitial (each loaded ad
// shows once).
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdInteractionListener listener;
    private boolean shown;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the ad and closes it. */
    public void show() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (shown) {
                listener.onAdError(new AdError(2, "ad already shown"));
                return;
            }
            shown = true;
            listener.onAdOpened();
            listener.onAdImpression();
            listener.onAdClosed();
        });
    }
}
