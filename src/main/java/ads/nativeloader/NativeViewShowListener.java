/*
 * Reports a show for NativeViewAdapter's view, and only after that arms click handling through
 * runOnClick; the click action checks the callback for null again when it runs.
 */
package ads.nativeloader;

import com.yk.e.subad.NativeView;

import adnetwork.AdInfoAdapter;

public final class NativeViewShowListener implements NativeView.ShowListener {
    public final NativeViewAdapter adapter;

    public NativeViewShowListener(NativeViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onShow() {
        adapter.callback.onAdShow(AdInfoAdapter.create(null, adapter.adInfo));
        adapter.runOnClick(() -> {
            if (adapter.callback != null) {
                adapter.callback.onAdClick();
            }
        });
    }
}
