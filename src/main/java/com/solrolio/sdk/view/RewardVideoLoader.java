/*
 * Exposes the reward video ad loader as a public subclass whose constructor and every overridden
 * method only pass their arguments to MainRewardVideoLoader, so all loading, display and callback
 * behavior comes from that parent.
 */
package com.solrolio.sdk.view;

import android.app.Activity;

import com.solrolio.sdk.callBack.RewardVideoAdCallBack;
import com.yk.e.view.MainRewardVideoLoader;

/*激励广告加载器*/
public class RewardVideoLoader extends MainRewardVideoLoader {
    /**
     * 广告方向-横屏
     */
    public static final int HORIZONTAL = 0;
    /**
     * 广告方向-竖屏
     */
    public static final int VERTICAL = 1;
    /**
     * The callback goes to the parent unchanged; this class keeps no state of its own.
     */
    public RewardVideoLoader(Activity context, String adPositionID, RewardVideoAdCallBack rewardVideoAdCallBack) {
        super(context, adPositionID, rewardVideoAdCallBack);
    }
    //设置激励广告展示方向
    @Override
    public void setOrientation(int orientation) {
        super.setOrientation(orientation);
    }
    @Override
    public void setUserID(String userID) {
        super.setUserID(userID);
    }
    @Override
    public void setExtraMsg(String msg) {
        super.setExtraMsg(msg);
    }
    @Override
    public void loadAd() {
        super.loadAd();
    }
    @Override
    public void showAd() {
        super.showAd();
    }
}
