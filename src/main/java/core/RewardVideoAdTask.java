/*
 * Runs the reward video load for one slot. createAdapter builds an adapter for a source's network,
 * and startAdapter gives it the scene and priority and loads it with a Relay bound to it. The
 * Relay reports the cached video only for the adapter its checks accept, then forwards completion
 * and reward while that adapter stays current.
 */
package core;

import android.app.Activity;
import android.text.TextUtils;

import com.yk.e.callBack.MainAdCallBack;
import com.yk.e.callBack.MainRewardVideoAdCallBack;

import adapter.SelfRewardAdapter;
import adapter.AppLovinRewardAdapter;
import adapter.BaseRewardAdapter;
import adapter.BigoRewardAdapter;
import adapter.InMobiAdController;
import adapter.IronSourceRewardAdapter;
import adapter.MbRewardAdapter;
import adapter.TopOnRewardVideo;
import adapter.UnityRewardVideo;
import adapter.VungleRewardAdapter;
import adcore.AdAdapterBase;
import adcore.AdLoadTask;
import adcore.AdSourceInfo;

/**
 * The reward video task: loads the slot's sources; adapter is the one that loaded, which the
 * loader shows.
 */
public final class RewardVideoAdTask extends AdLoadTask {
    public String sessionId = "";
    public String scene = "";
    /**
     * Handed to each adapter's load call along with the activity.
     */
    public int priority;
    public BaseRewardAdapter adapter;
    public MainRewardVideoAdCallBack listener;

    public RewardVideoAdTask(Activity activity, AdSourceInfo adSource, MainRewardVideoAdCallBack listener) {
        super(activity, adSource);
        this.listener = listener;
    }

    public final void setCallback(MainRewardVideoAdCallBack callback) {
        listener = callback;
    }

    @Override
    protected BaseRewardAdapter createAdapter(String network) {
        // Any name outside these cases yields null, and a null name throws NullPointerException at
        // the switch.
        switch (network) {
            case "applovin": return new AppLovinRewardAdapter();
            case "ironsource": return new IronSourceRewardAdapter();
            case "topon": return new TopOnRewardVideo();
            case "unity": return new UnityRewardVideo();
            case "vungle": return new VungleRewardAdapter();
            case "bigo": return new BigoRewardAdapter();
            case "mintegral": return new MbRewardAdapter();
            case "inmobi": return new InMobiAdController();
            case "self": return new SelfRewardAdapter();
            default: return null;
        }
    }

    @Override
    protected void startAdapter(AdAdapterBase adapter) {
        // TextUtils.isEmpty is true for both null and "", so only a non-empty scene overrides;
        // with scene "" the adapter keeps its own adInfo.
        if (!TextUtils.isEmpty(scene)) adapter.adInfo = scene;
        ((BaseRewardAdapter) adapter).load(activity, priority, new Relay((BaseRewardAdapter) adapter));
    }

    @Override
    protected MainAdCallBack callback() {
        // Returned fresh each time, so events after a setCallback go to the new callback.
        return listener;
    }

    public final class Relay extends BaseRelay implements MainRewardVideoAdCallBack {
        public Relay(BaseRewardAdapter adapter) {
            super(adapter);
        }

        @Override
        public void onAdVideoCache() {
            // A cache report that the checks reject is dropped and leaves adapter unchanged.
            if (!loaded(adapter)) return;
            // set before reporting: the app may show inside onAdVideoCache
            RewardVideoAdTask.this.adapter = (BaseRewardAdapter) adapter;
            listener.onAdVideoCache();
        }

        @Override
        public void onAdVideoComplete() {
            // Completion and reward pass through only while this Relay's adapter is current;
            // transId is forwarded as received.
            if (isCurrent(adapter)) listener.onAdVideoComplete();
        }

        @Override
        public void onReward(String transId) {
            if (isCurrent(adapter)) listener.onReward(transId);
        }
    }
}
