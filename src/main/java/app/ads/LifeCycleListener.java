/*
 * Forwards activity lifecycle events to a MaxMrecAd. Pause marks wasPaused and stops auto-refresh,
 * resume restarts it only after a pause, and destroy releases the ad view; create, start and stop
 * are ignored.
 */
package app.ads;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class LifeCycleListener implements LifeListener {
    public final MaxMrecAd controller;
    public LifeCycleListener(MaxMrecAd controller) { this.controller = controller; }
    @Override public final void onCreate(Bundle bundle) { }
    @Override public final void onStart() { }
    @Override public final void onStop() { }
    @Override public final void onResume() {
        if (controller.wasPaused) controller.resumeAutoRefresh();
    }
    @Override public final void onPause() {
        controller.wasPaused = true;
        controller.pauseAutoRefresh();
    }
    @Override
    public final void onDestroy() {
        MaxMrecAd.destroyAdView(controller);
    }
}
