package ads.nativead;

public final class LoadTimeoutTask implements Runnable {

    public final InMobiNativeLoader loader;

    public LoadTimeoutTask(InMobiNativeLoader owner) {
        this.loader = owner;
    }

    @Override public void run() {
        if (!loader.loaded) {
            loader.fail("load ad time out!");
        }
    }

}
