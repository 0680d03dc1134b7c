/*
 * Forwards activity lifecycle events to the Mintegral loader's current ad. Destroy releases it,
 * resume and pause pass through, and create, start and stop do nothing.
 */
package ads.nativeloader;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class LifeCycleListener implements LifeListener {

    public final MintegralNativeLoader owner;

    public LifeCycleListener(MintegralNativeLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onStop() {

    }

    @Override
    public final void onDestroy() {
        // The ad is fetched again for each event, and every call is skipped while the loader holds
        // no ad.
        if (MintegralNativeLoader.getAd(owner) != null) {
            MintegralNativeLoader.getAd(owner).release();
        }
    }

    @Override
    public final void onResume() {
        if (MintegralNativeLoader.getAd(owner) != null) {
            MintegralNativeLoader.getAd(owner).onResume();
        }
    }

    @Override
    public final void onPause() {
        if (MintegralNativeLoader.getAd(owner) != null) {
            MintegralNativeLoader.getAd(owner).onPause();
        }
    }
}
