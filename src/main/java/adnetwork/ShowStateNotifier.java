package adnetwork;

/**
 * Hands a placement's ready state to its listener; AdReadyCheckTask runs it on the main thread.
 */
public final class ShowStateNotifier implements Runnable {
    public final AdInfoAdapter.BannerShowListener listener;
    public final int showState;

    public ShowStateNotifier(AdInfoAdapter.BannerShowListener listener, int showState) {
        this.listener = listener;
        this.showState = showState;
    }

    @Override
    public final void run() {
        listener.onShowState(showState);
    }
}
