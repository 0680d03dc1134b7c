/*
 * Finishes a TopOn reward-video load after SDK initialization. On success it creates an
 * ATRewardVideoAd for the controller's placement, stores it on the controller, attaches the
 * controller's listener and calls load, so results arrive through that listener. On failure it
 * reports the message.
 */
package adapter;

import android.app.Activity;

import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.yk.e.inf.IComCallback;

public final class TopOnRewardLoader implements IComCallback {
    public final Activity activity;
    public final TopOnRewardVideo controller;
    public TopOnRewardLoader(TopOnRewardVideo controller, Activity activity){this.controller = controller;this.activity = activity;}
    public final void onFailed(int code, String message){this.controller.reportError(message);}
    public final void onSuccess(){
        TopOnRewardVideo.setRewardAd(this.controller, new ATRewardVideoAd(this.activity, TopOnRewardVideo.getPlacementId(this.controller)));
        TopOnRewardVideo.getRewardAd(this.controller).setAdListener(TopOnRewardVideo.getRewardListener(this.controller));
        TopOnRewardVideo.getRewardAd(this.controller).load();
        }
}
