/*
 * Loads a banner by mapping each source's network to an Ilil adapter. Each adapter is given width
 * and height before it loads with a per-attempt Relay. The first adapter that loads has its view
 * passed to the listener. The listener also gets the final failure and the events of the current
 * attempt. setCallback replaces the listener. Each event reads the field when it fires, so later
 * events reach the new one.
 */
package adcore;

import android.app.Activity;
import android.view.View;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainBannerCallBack;

import Ilil.BaseAdAdapter;
import Ilil.BigoNativeAdapter;
import Ilil.InMobiNativeAdapter;
import Ilil.MaxNativeAdapter;
import Ilil.NativeAdAdapter;
import Ilil.PangleNativeAdapter;

/**
 * The banner task: loads the slot's sources through the Ilil native adapters, each sized by
 * width and height, and reports the first view that loads.
 */
public final class BannerAdTask extends AdLoadTask {
    /**
     * Read when each attempt starts, so they must be set before the first attempt runs.
     */
    public int width;
    public int height;
    public MainBannerCallBack listener;

    public BannerAdTask(Activity activity, AdSourceInfo adSource, MainBannerCallBack listener) {
        super(activity, adSource);
        this.listener = listener;
    }

    public final void setCallback(MainBannerCallBack callback) {
        listener = callback;
    }

    @Override
    protected BaseAdAdapter createAdapter(String network) {
        switch (network) {
            case "topon": return new NativeAdAdapter();
            case "inmobi": return new InMobiNativeAdapter();
            case "pangle": return new PangleNativeAdapter();
            case "bigo": return new BigoNativeAdapter();
            case "applovin": return new MaxNativeAdapter();
            // Null makes the task skip this source as unsupported.
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        BaseAdAdapter banner = (BaseAdAdapter) adapter;
        banner.setWidth(width);
        banner.setHeight(height);
        banner.loadAd(activity, new Relay(banner));
    }

    @Override
    protected MainAdCallBack callback() {
        // The listener receives the load failure once all sources are spent, and ERR_SHOW after a
        // load.
        return listener;
    }

    /**
     * What the Ilil adapters report to: the banner callback of one attempt.
     */
    public interface LoadCallback extends MainBannerCallBack {
    }

    public final class Relay extends BaseRelay implements LoadCallback {
        public Relay(BaseAdAdapter adapter) {
            super(adapter);
        }

        @Override
        public void onAdLoaded(View view) {
            // loaded() rejects a stale attempt and a repeated load, so the listener gets only one
            // view.
            if (loaded(adapter)) listener.onAdLoaded(view);
        }
    }
}
