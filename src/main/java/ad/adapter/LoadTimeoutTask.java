package ad.adapter;

// Fails the InMobi load if no ad has arrived when the timeout fires.
public final class LoadTimeoutTask implements Runnable {
    public final InMobiNativeAdapter adapter;

    public LoadTimeoutTask(InMobiNativeAdapter inMobiNativeAdapter) {
        this.adapter = inMobiNativeAdapter;
    }

    @Override
    public final void run() {
        // Runs when the load timeout expires. A load that has already succeeded is left alone.
        if (!this.adapter.loaded) {
            this.adapter.reportError("load ad time out!");
        }
    }
}
