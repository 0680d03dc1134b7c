/*
 * When it runs before the owner's video is prepared, it marks the owner timed out and reports a
 * buffering-timeout play failure.
 */
package ad.adapter;

public final class TimeoutTask implements Runnable {
    public final SelfNativeAdapter owner;

    public TimeoutTask(SelfNativeAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (!owner.videoPrepared) {
            owner.timedOut = true;
            owner.playFailed("视频缓冲超时");
        }
    }
}
