package ads.interstitial;

public final class VideoCacheTimeoutTask implements Runnable {
    public final RewardVideoLoader owner;

    public VideoCacheTimeoutTask(RewardVideoLoader owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean firstTimeout;
        synchronized (owner) {
            firstTimeout = owner.timeoutCount == 0;
        }
        // Report the buffering timeout only the first time
        if (firstTimeout) {
            synchronized (owner) {
                owner.timeoutCount++;
            }
            final String loadTimeoutError = "视频缓冲超时";
            owner.reportVideoError(loadTimeoutError);
        }
    }
}
