package ads.adapter;

/**
 * Runs once after a delay and reports a timeout only if the owner has not loaded yet.
 */
public final class LoadTimeoutTask implements Runnable {
    public final SplashAdManager owner;

    public LoadTimeoutTask(SplashAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        SplashAdManager owner = this.owner;
        // timedOut is set after reportError, so code reached from reportError still sees it as
        // false.
        if (!owner.loaded) {
            owner.reportError("load ad time out!");
            owner.timedOut = true;
        }
    }
}
