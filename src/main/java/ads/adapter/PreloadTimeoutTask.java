package ads.adapter;

public final class PreloadTimeoutTask implements Runnable {
    public final ImageAdHolder owner;

    public PreloadTimeoutTask(ImageAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Gives up only if no result came. Setting done stops a later success from showing.
        if (!owner.done) {
            owner.done = true;
            owner.reportError("视频缓冲超时");
        }
    }
}
