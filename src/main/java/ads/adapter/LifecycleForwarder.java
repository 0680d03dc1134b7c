package ads.adapter;

import android.os.Bundle;

import com.yk.ads.object.LifeListener;

/**
 * Forwards only resume, pause and destroy to the holder's target. Create, start and stop are
 * ignored.
 */
public final class LifecycleForwarder implements LifeListener {
    public final LifecycleAdHolder holder;

    public LifecycleForwarder(LifecycleAdHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onCreate(Bundle bundle) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onResume() {
        // The target may be null, and then the call is skipped. The same null check guards pause
        // and destroy.
        if (LifecycleAdHolder.getTarget(this.holder) != null) {
            LifecycleAdHolder.getTarget(this.holder).onResume();
        }
    }

    @Override
    public final void onPause() {
        if (LifecycleAdHolder.getTarget(this.holder) != null) {
            LifecycleAdHolder.getTarget(this.holder).onPause();
        }
    }

    @Override
    public final void onDestroy() {
        if (LifecycleAdHolder.getTarget(this.holder) != null) {
            LifecycleAdHolder.getTarget(this.holder).onDestroy();
        }
    }
}
