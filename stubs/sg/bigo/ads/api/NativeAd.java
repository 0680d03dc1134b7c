// Stand-in for the Bigo Ads SDK, which can't be had here: a native ad, shown in the app's container
// as a plain view that reports its impression once shown and a click when clicked.
package sg.bigo.ads.api;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class NativeAd implements Ad {
    private AdInteractionListener listener;
    private boolean impressed;

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /** Puts the ad's creative into container and starts tracking it. */
    public void registerViewForInteraction(ViewGroup container) {
        Handler main = new Handler(Looper.getMainLooper());
        View creative = new View(container.getContext());
        creative.setOnClickListener(v -> main.post(() -> {
            if (listener != null) listener.onAdClicked();
        }));
        creative.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (impressed) return;
                impressed = true;
                main.post(() -> {
                    if (listener != null) listener.onAdImpression();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        container.addView(creative, 0, new ViewGroup.LayoutParams(-1, -1));
    }
}
