/*
 * Continues an AppLovin reward-video load once SDK initialization reports back. On success it
 * creates the rewarded ad for the adapter's unit and attaches the adapter's listener. If a ready
 * ad is already held in AdCacheManager, it reuses that ad; otherwise it starts a fresh load, whose
 * result arrives through the listener. On failure it passes the message to the adapter's
 * reportError.
 */
package adapter;

import android.app.Activity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;
import com.yk.ads.StrUtil;
import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.inf.IComCallback;
import com.yk.e.util.AdLog;

import adnetwork.AdCacheManager;

public final class AppLovinLoadCallback implements IComCallback {
    public final AppLovinRewardAdapter adapter;
    public final Activity activity;
    public final MainRewardVideoAdCallBack callback;
    public AppLovinLoadCallback(AppLovinRewardAdapter adapter, Activity activity, MainRewardVideoAdCallBack callback){this.adapter = adapter;this.activity = activity;this.callback = callback;}
    public final void onSuccess(){
        // MaxRewardedAd.getInstance needs the unit id, so load must set unitId before
        // initialization completes.
        AppLovinRewardAdapter.setRewardedAd(this.adapter, MaxRewardedAd.getInstance(AppLovinRewardAdapter.getUnitId(this.adapter), this.activity));
        if(AppLovinRewardAdapter.getRewardedAd(this.adapter) == null){
            AppLovinRewardAdapter.reportNullAd(this.adapter);
            return;
        }
        AppLovinRewardAdapter.getRewardedAd(this.adapter).setListener(AppLovinRewardAdapter.getListener(this.adapter));
        MaxAd maxAd = AdCacheManager.getInstance().getAd(AppLovinRewardAdapter.getUnitId(this.adapter));
        // Both checks are needed: the cached MaxAd supplies revenue and network name, and isReady
        // confirms the SDK can show an ad. If either is missing, loadAd runs and onAdLoaded in the
        // adapter's listener reports the result instead.
        if(AppLovinRewardAdapter.getRewardedAd(this.adapter).isReady() && maxAd != null){
            // A timeout or an earlier error has already set failed, so no cache callback follows
            // an error report.
            if (this.adapter.failed) return;
            AdLog.i("applovin ad has ready");
            AppLovinRewardAdapter.markLoaded(this.adapter);
            this.adapter.setRevenue(maxAd.getRevenue());
            this.adapter.setNetworkName(StrUtil.newBuilder("applovin_").append(maxAd.getNetworkName()).toString());
            AdCacheManager.getInstance().putAd(AppLovinRewardAdapter.getUnitId(this.adapter), maxAd);
            this.callback.onAdVideoCache();
        }else
            AppLovinRewardAdapter.getRewardedAd(this.adapter).loadAd();
    }
    public final void onFailed(int code, String message){this.adapter.reportError(message);}
}
