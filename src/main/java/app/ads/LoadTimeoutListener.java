/*
 * Acts when the load countdown ends: if no ad has loaded by then, it reports a timeout error and
 * marks the controller failed, so a late load is ignored.
 */
package app.ads;

import com.yk.e.util.AdTimer;

import lombok.RequiredArgsConstructor;

@RequiredArgsConstructor
public final class LoadTimeoutListener implements AdTimer.Listener {
    public final MaxMrecAd controller;
    @Override
    public final void onTick() {
    }
    @Override
    public final void onTimeout() {
        if (MaxMrecAd.isAdLoaded(controller)) {
            return;
        }
        controller.reportError("load ad time out!");
        controller.failed = true;
    }
}
