package com.yk.e.view;

import android.app.Activity;

import com.yk.e.callBack.MainRewardVideoAdCallBack;

import ad.loader.RewardVideoAd2;

/**
 * The reward video loader behind the public one. The orientation travels as the task's priority,
 * the user id as its session id, the extra message as its scene.
 */
public class MainRewardVideoLoader {
    private final RewardVideoAd2 rewardVideoAd;

    public MainRewardVideoLoader(Activity activity, String adPositionId, MainRewardVideoAdCallBack callBack) {
        rewardVideoAd = new RewardVideoAd2(activity, adPositionId, callBack);
    }

    public void setOrientation(int orientation) {
        rewardVideoAd.setPriority(orientation);
    }

    public void setUserID(String userID) {
        rewardVideoAd.setSessionId(userID);
    }

    public void setExtraMsg(String msg) {
        rewardVideoAd.setScene(msg);
    }

    public void loadAd() {
        rewardVideoAd.requestAd();
    }

    public void showAd() {
        rewardVideoAd.reloadAd();
    }
}
