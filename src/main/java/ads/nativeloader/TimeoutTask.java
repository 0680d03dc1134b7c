/*
 * When run, fails the InMobi load with a time-out message unless the loader has already built its
 * ad.
 */
package ads.nativeloader;

public final class TimeoutTask implements Runnable {
    public final InMobiNativeLoader adapter;

    public TimeoutTask(InMobiNativeLoader adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (!adapter.adBuilt) {
            adapter.onLoadFailed("load ad time out!");
        }
    }
}
