/*
 * After initialization succeeds, creates an ATSplashAd from the activity and the adapter's
 * scenario id, listener, timeout and ad unit id. It stores the ad on the adapter and then starts
 * its load; an init failure is passed to the adapter as an error message.
 */
package ads.adapter;

import android.app.Activity;

import com.anythink.splashad.api.ATSplashAd;
import com.yk.e.inf.IComCallback;

/**
 * 开屏广告加载回调
 */
public final class TopOnSplashLoadCallback implements IComCallback {
    public final TopOnSplashAdapter adapter;
    public final Activity activity;

    public TopOnSplashLoadCallback(TopOnSplashAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public final void onFailed(int errCode, String errMsg) {
        this.adapter.reportError(errMsg);
    }

    @Override
    public final void onSuccess() {
        TopOnSplashAdapter.setSplashAd(adapter, new ATSplashAd(this.activity, TopOnSplashAdapter.getScenarioId(adapter), TopOnSplashAdapter.getListener(adapter), TopOnSplashAdapter.getTimeout(adapter), TopOnSplashAdapter.getAdUnitId(adapter)));
        TopOnSplashAdapter.getSplashAd(adapter).loadAd();
    }
}
