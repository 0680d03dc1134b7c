/*
 * Loads a rewarded video by starting a preload of the slot's video URL and posting a delayed task
 * on the main looper after the source's load timeout. show builds a player on the cached file
 * inside a full-screen, non-cancelable dialog, sets the activity's orientation, and prepares the
 * player. Preparation starts playback and reports the show. Completion grants the reward and then
 * tears down player and dialog. A playback failure tears them down and reports through
 * reportError. show relies on the activity and orientation that load stored, so load must run
 * first.
 */
package adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Looper;

import com.yk.e.callBack.MainRewardVideoAdCallBack;
import com.yk.e.pl.BaseAdPlayer;
import com.yk.e.pl.PreloadTask;

import adnetwork.AdInfoAdapter;

/**
 * The SDK's own reward video: slotConfig.videoUrl is cached at load and played full screen at
 * show; the reward comes when it plays to the end.
 */
public final class SelfRewardAdapter extends BaseRewardAdapter implements BaseAdPlayer.IPlayerCallback {
    /**
     * Set by load and reused by show for the player, the dialog and the orientation request.
     */
    public Activity activity;
    public MainRewardVideoAdCallBack callback;
    public boolean videoCached, finished;
    public BaseAdPlayer player;
    public Dialog dialog;
    public int orientation;

    @Override
    public final void load(Activity activity, int orientation, MainRewardVideoAdCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        this.orientation = orientation;
        new PreloadTask(activity, slotConfig.videoUrl, 14, new VideoPreloadCallback(this)).start();
        // loadTimeoutDelay is the source entry's "timeout", or the loader's default when the entry
        // has none.
        new Handler(Looper.getMainLooper()).postDelayed(new VideoCacheTimeoutTask(this), loadTimeoutDelay);
    }

    @Override
    public final void show() {
        player = new BaseAdPlayer(activity);
        player.setPreparedCallback(new VideoPreparedCallback(this));
        player.setPlayerCallback(this);
        // Reads the cache path of the same URL that load preloaded.
        player.setDataSource(PreloadTask.cachePath(activity, slotConfig.videoUrl));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(player.getView());
        // Back cannot dismiss the dialog; only close, after completion or failure, removes it.
        dialog.setCancelable(false);
        // 0 is RewardVideoLoader.HORIZONTAL, as the app set it through setOrientation.
        activity.setRequestedOrientation(orientation == 0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        dialog.show();
        // Playback does not start here; onVideoPrepared starts it once the player is ready.
        player.prepare();
    }

    @Override
    public final boolean skipsTimeout() {
        // False, so the task posts no countdown of its own; the delayed task from load covers this
        // adapter.
        return false;
    }

    public final void onVideoPrepared() {
        player.play();
        callback.onAdShow(AdInfoAdapter.create(null, adInfo));
    }

    @Override
    public final void onStartPlay() {
    }

    @Override
    public final void onPlayComplete() {
        // The reward is reported before teardown, and onAdClose only after the dialog is
        // dismissed.
        callback.onReward("");
        callback.onAdVideoComplete();
        close();
        callback.onAdClose();
    }

    @Override
    public final void onPlayFailed(String errorString) {
        close();
        // reportError reaches the task, which makes this a display failure only if it recorded
        // this adapter as loaded; otherwise it moves on to the next source.
        reportError(errorString);
    }

    public final void close() {
        // Precondition: show has run, since player and dialog are set only there.
        player.onDestroy();
        dialog.dismiss();
    }

    public static String getAdsId(SelfRewardAdapter adapter) {
        return adapter.slotConfig.adsId;
    }

    public static void notifyVideoCached(SelfRewardAdapter adapter, Activity activity) {
        adapter.loaded = true;
        adapter.callback.onAdVideoCache();
    }
}
