/*
 * Receives the preload result of the video and ends the load at most once through the controller's
 * finished flag, which VideoCacheTimeoutTask also sets.
 */
package adapter;

import com.yk.e.pl.PreloadTask;
import com.yk.e.util.CoreUtils;

public final class VideoPreloadCallback implements PreloadTask.IPreloadCallback {
    public final SelfRewardAdapter controller;
    public VideoPreloadCallback(SelfRewardAdapter controller){this.controller = controller;}
    public final void onFailed(int code, String message){
        if (this.controller.finished) return;
        this.controller.finished = true;
        this.controller.reportError(message);
        }
    public final void onCancel(int code){}
    /**
     * The ads id is recorded as cached at once, but the finished check and notifyVideoCached run
     * on the UI thread, so a timeout that fired first suppresses the notification.
     */
    public final void onSuccess(int code){CoreUtils.addCacheVideoAdsID(this.controller.activity, SelfRewardAdapter.getAdsId(this.controller));this.controller.activity.runOnUiThread(new Runnable(){public final void run(){if(!controller.finished){controller.finished = true;controller.videoCached = true;SelfRewardAdapter.notifyVideoCached(controller,controller.activity);}}});}
}
