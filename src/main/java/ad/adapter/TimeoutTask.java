package ad.adapter;

public final class TimeoutTask implements Runnable {
    public final TimeoutAdLoader owner;

    public TimeoutTask(TimeoutAdLoader owner) {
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
