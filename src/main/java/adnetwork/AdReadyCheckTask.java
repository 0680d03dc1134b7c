/*
 * Runnable that looks up the placement's index via AdInfoAdapter.findIndex and posts a
 * ShowStateNotifier with that value to the activity's UI thread. The listener is therefore always
 * called on the UI thread, including when the index is -1.
 */
package adnetwork;

import android.app.Activity;

public final class AdReadyCheckTask implements Runnable {
    public final Activity activity;
    public final AdInfoAdapter.BannerShowListener listener;
    public final String placementId;

    public AdReadyCheckTask(Activity activity,
                     String placementId,
                     AdInfoAdapter.BannerShowListener listener) {
        this.activity = activity;
        this.placementId = placementId;
        this.listener = listener;
    }

    @Override
    public final void run() {
        int showState = AdInfoAdapter.findIndex(placementId);
        if (showState != -1) {
            activity.runOnUiThread(new ShowStateNotifier(listener, showState));
        } else {
            activity.runOnUiThread(new ShowStateNotifier(listener, showState));
        }
    }
}
