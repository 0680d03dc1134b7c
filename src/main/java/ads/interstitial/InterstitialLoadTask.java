/*
 * Plays the SDK's own video interstitial. loadAd starts a PreloadTask that caches
 * slotConfig.videoUrl and posts a VideoCacheTimeoutTask on the main thread; the preload callback
 * ends in onVideoCached, which sets loaded and reports the load. show plays the cached file in a
 * full-screen Dialog through a BaseAdPlayer, which calls back into this class as it prepares,
 * starts, completes or fails; show must run before any of those callbacks or close.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;

import com.yk.e.callBack.MainInterstitialAdCallBack;
import com.yk.e.pl.BaseAdPlayer;
import com.yk.e.pl.PreloadTask;

import adnetwork.AdInfoAdapter;

/**
 * The SDK's own video interstitial: slotConfig.videoUrl is cached at load and played full screen
 * at show. The preload and its countdown share attempts, so only the first of them counts.
 */
public final class InterstitialLoadTask extends BaseInterstitialAdapter
        implements BaseAdPlayer.IPlayerCallback, BaseAdPlayer.IPreparedCallback {
    public Activity activity;
    public MainInterstitialAdCallBack callback;
    public int attempts;
    public BaseAdPlayer player;
    public Dialog dialog;

    /**
     * Reads the ad id from the slot config at call time.
     */
    public static String getAdId(InterstitialLoadTask task) {
        return task.slotConfig.adsId;
    }

    /**
     * The activity argument is not used; the load is marked done before the callback hears of it.
     */
    public static void onVideoCached(InterstitialLoadTask task, Activity activity) {
        task.loaded = true;
        task.callback.onAdLoaded();
    }

    @Override
    public final void loadAd(Activity activity, MainInterstitialAdCallBack callback) {
        this.activity = activity;
        this.callback = callback;
        new PreloadTask(activity, slotConfig.videoUrl, 16, new PreloadCallback(this, activity)).start();
        // The countdown starts alongside the preload and runs for loadTimeoutDelay milliseconds on
        // the main looper.
        new Handler(Looper.getMainLooper()).postDelayed(new VideoCacheTimeoutTask(this), loadTimeoutDelay);
    }

    @Override
    public final void show() {
        // Each show builds a new player and dialog, replacing any kept from an earlier show.
        player = new BaseAdPlayer(activity);
        player.setPreparedCallback(this);
        player.setPlayerCallback(this);
        // The player reads from the local cache path for the same URL the preload used, not from
        // the network.
        player.setDataSource(PreloadTask.cachePath(activity, slotConfig.videoUrl));
        dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        dialog.setContentView(player.getView());
        // Not cancelable, so the back key cannot close the dialog while the video plays.
        dialog.setCancelable(false);
        dialog.show();
        // prepare runs after the dialog is shown; playback starts in onPrepared.
        player.prepare();
    }

    @Override
    public final boolean skipsTimeout() {
        return false;
    }

    @Override
    public final void onPrepared() {
        // There is no network ad object, so null goes in with the inherited adInfo.
        callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        player.play();
    }

    @Override
    public final void onStartPlay() {
        callback.onAdVideoStart();
    }

    @Override
    public final void onPlayComplete() {
        // The video complete event comes before the dialog closes and the close event after it.
        callback.onAdVideoComplete();
        close();
        callback.onAdClose();
    }

    @Override
    public final void onPlayFailed(String errorString) {
        // The dialog is closed before the error is reported.
        close();
        reportError(errorString);
    }

    /**
     * Needs show to have run first, since player and dialog are only created there.
     */
    public final void close() {
        player.onDestroy();
        dialog.dismiss();
    }
}
