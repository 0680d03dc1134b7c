/*
 * Reward video events: cached, completed, and the reward carrying transId.
 */
package com.yk.e.callBack;

public interface MainRewardVideoAdCallBack extends MainAdCallBack {
    void onAdVideoCache();

    void onAdVideoComplete();

    void onReward(String transId);
}
