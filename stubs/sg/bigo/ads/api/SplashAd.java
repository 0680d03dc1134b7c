// Stand-in for the Bigo Ads SDK, which can't be had here: a splash shown as a plain view in the
// app's container that reports a click when clicked.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private SplashAdInteractionListener listener;

    public void setAdInteractionListener(SplashAdInteractionListener listener) {
        this.listener = listener;
    }

    /** Shows the ad until its countdown finishes, then closes it. */
    public void showInAdContainer(ViewGroup container) {
        View view = new View(container.getContext());
        view.setOnClickListener(v -> new Handler(Looper.getMainLooper()).post(() -> listener.onAdClicked()));
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).post(() -> {
            listener.onAdImpression();
            listener.onAdFinished();
            listener.onAdClosed();
        });
    }
}
