/*
 * Forwards activity lifecycle events to the handler held by an MbNativeAdapter. Resume and pause
 * are passed through, destroy releases the handler, and create, start and stop do nothing. Each
 * call reads the handler again and skips it while it is null, which lasts until one is set, as
 * MbLoadCallback.onSuccess does.
 */
package ad.adapter;

import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class LifeCycleListener implements LifeListener {
    public final MbNativeAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    public LifeCycleListener(MbNativeAdapter mbNativeAdapter) {
        this.adapter = mbNativeAdapter;
    }

    @Override
    public final void onResume() {
        if (MbNativeAdapter.getHandler(this.adapter) != null) {
            MbNativeAdapter.getHandler(this.adapter).onResume();
        }
    }

    @Override
    public final void onPause() {
        if (MbNativeAdapter.getHandler(this.adapter) != null) {
            MbNativeAdapter.getHandler(this.adapter).onPause();
        }
    }

    @Override
    public final void onDestroy() {
        if (MbNativeAdapter.getHandler(this.adapter) != null) {
            MbNativeAdapter.getHandler(this.adapter).release();
        }
    }
}
