/*
 * Handles a PreloadTask result for an ImageAdHolder. The done flag, which it shares with
 * PreloadTimeoutTask, lets only the first of failure, success or timeout act.
 */
package ads.adapter;

import com.yk.e.pl.PreloadTask;
import com.yk.e.util.CoreUtils;

public final class PreloadCallback implements PreloadTask.IPreloadCallback {
    public final ImageAdHolder owner;

    public PreloadCallback(ImageAdHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onCancel(int i) {
    }

    @Override
    public final void onFailed(int i, String str) {
        if (owner.done) return;
        owner.done = true;
        owner.reportError(str);
    }

    @Override
    public final void onSuccess(int i) {
        // The ads id is cached before the done check, so it is recorded even after a timeout. Only
        // the UI-thread step is gated.
        CoreUtils.addCacheVideoAdsID(owner.activity, ImageAdHolder.getAdsId(owner));
        owner.activity.runOnUiThread(new Runnable() {
            @Override
            public final void run() {
                if (!owner.done) {
                    owner.done = true;
                    owner.loaded = true;
                    ImageAdHolder.onVideoCached(owner, owner.activity);
                }
            }
        });
    }
}
