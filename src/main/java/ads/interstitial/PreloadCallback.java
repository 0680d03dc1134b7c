/*
 * Receives preload results for an InterstitialLoadTask. Success records the task's ad id as a
 * cached video, then hands the task to onVideoCached on the UI thread. Failure goes to the task's
 * reportError. A shared attempts counter, read and bumped under the task's lock, lets through only
 * the first outcome, whichever it is.
 */
package ads.interstitial;

import android.app.Activity;

import com.yk.e.pl.PreloadTask;
import com.yk.e.util.CoreUtils;

public final class PreloadCallback implements PreloadTask.IPreloadCallback {
    public final InterstitialLoadTask task;
    public final Activity activity;

    public PreloadCallback(InterstitialLoadTask task, Activity activity) {
        super();
        this.task = task;
        this.activity = activity;
    }

    @Override
    public void onSuccess(int adType) {
        // The ad id is recorded as cached even if this success is later dropped by the attempts
        // check.
        CoreUtils.addCacheVideoAdsID(activity, InterstitialLoadTask.getAdId(task));
        activity.runOnUiThread(() -> {
            // only the first result of the task is handled
            boolean firstAttempt;
            synchronized (task) {
                // Post-increment compares the old value, so the first caller sees 0 and proceeds,
                // and every later success or failure sees 1 or more.
                firstAttempt = task.attempts++ == 0;
            }
            if (firstAttempt) {
                InterstitialLoadTask.onVideoCached(task, activity);
            }
        });
    }

    @Override
    public void onFailed(int adType, String msg) {
        // only the first result of the task is handled
        boolean firstAttempt;
        synchronized (task) {
            firstAttempt = task.attempts++ == 0;
        }
        if (firstAttempt) {
            task.reportError(msg);
        }
    }

    @Override
    public void onCancel(int adType) {

    }
}
