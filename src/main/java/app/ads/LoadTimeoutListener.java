package app.ads;

import com.yk.e.util.AdTimer;

/**
 * Timer listener that fails the MREC load if no ad has arrived when the timer runs out.
 */
public final class LoadTimeoutListener implements AdTimer.Listener {
    public final MaxMrecAd controller;

    public LoadTimeoutListener(MaxMrecAd controller) {
        this.controller = controller;
    }

    @Override
    public final void onTick() {
    }
    @Override
    public final void onTimeout() {
        if (MaxMrecAd.isAdLoaded(controller)) {
            return;
        }
        // Setting failed makes a late onAdLoaded be ignored.
        controller.reportError("load ad time out!");
        controller.failed = true;
    }
}
