package Ilil;

/**
 * Fails the load after the delay if no ad has arrived yet. Any later failure is dropped by
 * reportError.
 */
public final class LoadTimeoutTask implements Runnable {

    public final InMobiNativeAdapter adapter;

    public LoadTimeoutTask(InMobiNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        if (!adapter.adLoaded) {
            adapter.reportError("load ad time out!");
        }
    }
}
