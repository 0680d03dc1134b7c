/*
 * Runnable fired when video buffering for an InterstitialLoadTask times out; each firing is
 * counted in owner.attempts under the owner's lock.
 */
package ads.interstitial;

public final class VideoCacheTimeoutTask implements Runnable {
    public final InterstitialLoadTask owner;

    public VideoCacheTimeoutTask(InterstitialLoadTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        boolean firstTimeout;
        synchronized (owner) {
            // The post-increment reads the old value, so the first run sees 0 and leaves 1, and
            // every later run sees 1 or more.
            firstTimeout = owner.attempts++ == 0;
        }
        // Report the buffering timeout only the first time
        if (firstTimeout) {
            final String loadTimeoutError = "视频缓冲超时";
            owner.reportError(loadTimeoutError);
        }
    }
}
