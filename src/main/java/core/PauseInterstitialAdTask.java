/*
 * Runs the pause interstitial load for one slot. createAdapter builds a native adapter for a
 * source's network, and startAdapter gives it the task's size and close flags and starts it with a
 * Relay bound to that adapter. The Relay passes an event to listener only when its checks accept
 * that adapter, and the accepted one stays in adapter until release().
 */
package core;

import android.app.Activity;
import android.view.View;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainMaterialCallback;

import ad.adapter.ApplovinNativeAdapter;
import ad.adapter.BaseNativeAdapter;
import ad.adapter.BigoNativeOwner;
import ad.adapter.InMobiNativeAdapter;
import ad.adapter.MbNativeAdapter;
import ad.adapter.PangleNativeAdapter;
import ad.adapter.SelfNativeAdapter;
import ad.adapter.TopOnNativeAdapter;
import ad.adapter.VungleNativeAdapter;
import adcore.AdAdapterBase;
import adcore.AdLoadTask;
import adcore.AdSourceInfo;

/**
 * The pause interstitial task: loads the slot's sources as views sized by width x height; adapter is
 * the one that loaded. A closeable ad also closes when clicked; release() lets the ad go and drops
 * its later events.
 */
public final class PauseInterstitialAdTask extends AdLoadTask {
    /**
     * width and height are copied into each adapter as it starts, so they must be set before the
     * load begins; later changes miss adapters already started.
     */
    public int width;
    public int height;
    public boolean closeable;
    public boolean autoRefresh;
    public BaseNativeAdapter adapter;
    public MainMaterialCallback listener;

    public PauseInterstitialAdTask(Activity activity, AdSourceInfo adSource, MainMaterialCallback listener) {
        super(activity, adSource);
        this.listener = listener;
    }

    public final void setCallback(MainMaterialCallback callback) {
        listener = callback;
    }

    @Override
    protected BaseNativeAdapter createAdapter(String network) {
        // Unknown network names give null; a null name makes the String switch throw
        // NullPointerException.
        switch (network) {
            case "applovin": return new ApplovinNativeAdapter();
            case "inmobi": return new InMobiNativeAdapter();
            case "pangle": return new PangleNativeAdapter();
            case "topon": return new TopOnNativeAdapter();
            case "vungle": return new VungleNativeAdapter();
            case "bigo": return new BigoNativeOwner();
            case "mintegral": return new MbNativeAdapter();
            case "self": return new SelfNativeAdapter();
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        BaseNativeAdapter nativeAdapter = (BaseNativeAdapter) adapter;
        nativeAdapter.setAdWidth(width);
        nativeAdapter.setAdHeight(height);
        nativeAdapter.setAutoClose(autoRefresh);
        nativeAdapter.setCloseOnClick(closeable);
        // The Relay keeps this adapter, so each of its events is checked against the adapter that
        // raised it.
        nativeAdapter.loadAd(activity, new Relay(nativeAdapter));
    }

    @Override
    protected MainAdCallBack callback() {
        // Read on each call, so a later setCallback takes effect for events reported after it.
        return listener;
    }

    /**
     * Releases the loaded ad, or gives up the load in progress; events that come later are dropped.
     */
    public final void release() {
        // Cancels the pending timeout so it does not run for an abandoned load.
        handler.removeCallbacks(timeoutTask);
        AdAdapterBase current = attempt;
        // attempt is taken and cleared before the adapter is released; with no attempt in
        // progress, only adapter is reset.
        attempt = null;
        if (current != null) {
            ((BaseNativeAdapter) current).release();
        }
        adapter = null;
    }

    public final class Relay extends BaseRelay implements MainMaterialCallback {
        public Relay(BaseNativeAdapter adapter) {
            super(adapter);
        }

        @Override
        public void onAdLoaded(View view) {
            if (!loaded(adapter)) return;
            // Stored before onAdLoaded is reported, so code inside that callback already finds the
            // loaded adapter.
            PauseInterstitialAdTask.this.adapter = (BaseNativeAdapter) adapter;
            listener.onAdLoaded(view);
        }

        @Override
        public void onAdVideoStart() {
            // Video events reach listener only while this Relay's adapter is current.
            if (isCurrent(adapter)) listener.onAdVideoStart();
        }

        @Override
        public void onAdVideoComplete() {
            if (isCurrent(adapter)) listener.onAdVideoComplete();
        }
    }
}
