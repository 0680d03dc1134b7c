/*
 * Runnable that reports "load ad time out!" to its InMobiAdController unless the controller's
 * loaded flag is already true.
 */
package ads.nativead;

public final class LoadTimeoutTask implements Runnable {

    public final InMobiAdController loader;

    public LoadTimeoutTask(InMobiAdController owner) {
        this.loader = owner;
    }

    @Override public void run() {
        if (!loader.loaded) {
            loader.reportError("load ad time out!");
        }
    }

}
