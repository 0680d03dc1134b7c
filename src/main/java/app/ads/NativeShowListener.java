/*
 * Reports the session's show through its callBack, with info built from its adInfo. Only after
 * that does it hand postClick the action that reports clicks.
 */
package app.ads;

import com.yk.e.subad.NativeView;

import ad.listeners.ImageAdSession;
import adnetwork.AdInfoAdapter;

import lombok.RequiredArgsConstructor;

/**
 * Lombok generates the constructor that takes ad.
 */
@RequiredArgsConstructor
public final class NativeShowListener implements NativeView.ShowListener {
    public final ImageAdSession ad;

    @Override
    public final void onShow() {
        ad.callBack.onAdShow(AdInfoAdapter.create(null, ad.adInfo));
        ad.postClick(() -> {
            // callBack is checked again at click time.
            if (ad.callBack != null) {
                ad.callBack.onAdClick();
            }
        });
    }
}
