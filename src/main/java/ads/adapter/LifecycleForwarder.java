/*
 * Relays host lifecycle events to the holder's current target. Resume, pause and destroy are
 * forwarded only when ImageAdHolder.getTarget returns non-null, while create, start and stop are
 * ignored.
 */
package ads.adapter;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class LifecycleForwarder implements LifeListener {
    public final ImageAdHolder holder;

    public LifecycleForwarder(ImageAdHolder holder) {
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
        // getTarget is read twice, so the null check only protects the call if the target is not
        // cleared between the two reads.
        if (ImageAdHolder.getTarget(this.holder) != null) {
            ImageAdHolder.getTarget(this.holder).onResume();
        }
    }

    @Override
    public final void onPause() {
        if (ImageAdHolder.getTarget(this.holder) != null) {
            ImageAdHolder.getTarget(this.holder).onPause();
        }
    }

    @Override
    public final void onDestroy() {
        if (ImageAdHolder.getTarget(this.holder) != null) {
            ImageAdHolder.getTarget(this.holder).onDestroy();
        }
    }
}
