/*
 * Deadline check for any SplashAdBase: if the owner has not loaded when this runs, it reports a
 * timeout and sets timedOut.
 */
package ads.adapter;

public final class LoadTimeoutTask implements Runnable {
    public final SplashAdBase owner;

    public LoadTimeoutTask(SplashAdBase owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (!owner.loaded) {
            owner.reportError("load ad time out!");
            owner.timedOut = true;
        }
    }
}
