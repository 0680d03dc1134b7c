package ads.nativeloader;

import com.yk.e.subad.NativeView;

import adnetwork.AdInfoAdapter;

public final class NativeViewClickListener implements NativeView.ClickListener {
    public final NativeViewAdapter adapter;

    public NativeViewClickListener(NativeViewAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick() {
        adapter.callback.onAdShow(AdInfoAdapter.buildInfo(null, adapter.placement));
        adapter.runOnMainThread(() -> {
            if (adapter.callback != null) {
                adapter.callback.onAdClick();
            }
        });
    }
}
