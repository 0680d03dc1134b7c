/*
 * Shows the SDK's own splash. loadAd builds the ad view and either caches the video (and
 * onVideoCached builds its player) or downloads the image. A timeout task is posted in both cases.
 * showAd adds the view to the container, reports the show and starts a Timer. Its
 * CountdownTickTask sends message 1 to handler on the main thread. At zero the ad is released and
 * reports complete and then close. release stops both the timer and the player.
 */
package ads.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.yk.e.callBack.MainSplashAdCallBack;
import com.yk.e.pl.BaseAdPlayer;
import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.pl.PreloadTask;
import com.yk.e.util.Constant;
import com.yk.e.util.CoreUtils;

import java.util.Timer;

import adnetwork.AdInfoAdapter;

/**
 * The SDK's own splash: the video at slotConfig.videoUrl when there is one, else the image (or
 * GIF) at imgUrl, shown with a countdown of slotConfig.duration seconds.
 */
public final class ImageAdHolder extends SplashAdBase {
    public Activity activity;
    public ViewGroup container;
    public MainSplashAdCallBack callback;
    public boolean imageLoaded, done, prepared;
    public FrameLayout adView;
    public ImageView imageView;
    public View placeholderView;
    public TextView countdownView;
    public BaseAdPlayer player;
    public Timer timer;
    /**
     * Seconds left on the countdown; set from slotConfig.duration in showAd.
     */
    public int remaining;
    /**
     * Tied to the main looper, so ticks from the Timer thread update countdownView on the UI
     * thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) onCountdownTick();
        }
    };

    @Override
    public final void loadAd(Activity activity, ViewGroup viewGroup, MainSplashAdCallBack splashCallback) {
        this.activity = activity;
        this.container = viewGroup;
        this.callback = splashCallback;
        Constant.addFragmentListener(activity, new LifecycleForwarder(this));
        adView = new FrameLayout(activity);
        adView.setOnClickListener(v -> onClick());
        countdownView = new TextView(activity);
        countdownView.setTextColor(Color.WHITE);
        countdownView.setBackgroundColor(0x66000000);
        // The video path returns early, so imageView and placeholderView stay null for a video ad.
        if (!TextUtils.isEmpty(slotConfig.videoUrl)) {
            new PreloadTask(activity, slotConfig.videoUrl, 13, new PreloadCallback(this)).start();
            // A timeout task is posted in both paths, with the same loadTimeoutDelay.
            handler.postDelayed(new PreloadTimeoutTask(this), loadTimeoutDelay);
            return;
        }
        placeholderView = new View(activity);
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image starts GONE, so until it arrives the placeholder fills the view.
        imageView.setVisibility(View.GONE);
        adView.addView(placeholderView, -1, -1);
        adView.addView(imageView, -1, -1);
        String path = PreloadTask.cachePath(activity, slotConfig.imgUrl);
        PreloadDownloadHandler.download(activity, slotConfig.imgUrl, path, new LocalImageDownloadListener(this, activity, path));
        handler.postDelayed(new LoadTimeoutTask(this), loadTimeoutDelay);
    }

    @Override
    public final void showAd() {
        // The countdown is added last, after any player view, so it is drawn on top in the top-end
        // corner.
        adView.addView(countdownView, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        container.addView(adView, -1, -1);
        // player is non-null only on the video path, once onVideoCached has run.
        if (player != null) player.prepare();
        callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        // Example: duration 5 shows "5s". The first tick comes after 1000 ms and shows 4s. The
        // fifth tick reaches 0 and ends the ad about 5 s after showAd.
        remaining = slotConfig.duration;
        countdownView.setText(remaining + "s");
        timer = new Timer();
        timer.schedule(new CountdownTickTask(this), 1000, 1000);
    }

    @Override
    public final boolean skipsTimeout() {
        return false;
    }

    public final void onCountdownTick() {
        remaining--;
        countdownView.setText(remaining + "s");
        // The timer check means a tick already queued after release() does nothing. Complete and
        // close are therefore reported once.
        if (remaining <= 0 && timer != null) {
            // The timer and player are stopped before the callbacks run, so the app's close
            // handling finds nothing left running.
            release();
            callback.onAdComplete();
            callback.onAdClose();
        }
    }

    public final void onClick() {
        callback.onAdClick();
        CoreUtils.openClickUrl(activity, slotConfig.clickUrl);
    }

    public final void play() {
        player.play();
    }

    public final void onPlayFailed(String msg) {
        release();
        reportError(msg);
    }

    /**
     * Fields are nulled after stopping, so a second call does nothing more.
     */
    public final void release() {
        if (timer != null) timer.cancel();
        timer = null;
        if (player != null) player.onDestroy();
        player = null;
    }

    public static String getAdsId(ImageAdHolder h) {
        return h.slotConfig.adsId;
    }

    public static void onImageLoaded(ImageAdHolder h) {
        // An image that arrives after the load timed out is ignored. loaded is set before the
        // callback, so code run from onAdLoaded sees the ad as loaded.
        if (h.timedOut) return;
        h.loaded = true;
        h.callback.onAdLoaded();
    }

    public static void onGifLoaded(ImageAdHolder h) {
        onImageLoaded(h);
    }

    public static void onImageLoadFailed(ImageAdHolder h) {
        h.reportError("image decode failed");
    }

    public static void onGifLoadFailed(ImageAdHolder h) {
        h.reportError("gif decode failed");
    }

    public static void reportLoadError(ImageAdHolder h, String msg) {
        h.reportError(msg);
    }

    public static ImageView getImageView(ImageAdHolder h) {
        return h.imageView;
    }

    public static View getPlaceholderView(ImageAdHolder h) {
        return h.placeholderView;
    }

    public static BaseAdPlayer getTarget(ImageAdHolder h) {
        return h.player;
    }

    /**
     * The video is cached: builds its player into the ad view and reports the ad loaded.
     */
    public static void onVideoCached(ImageAdHolder h, Activity activity) {
        h.player = new BaseAdPlayer(activity);
        h.player.setPreparedCallback(new PlayerPreparedListener(h));
        h.player.setPlayerCallback(new PlayerCallbackListener(h));
        h.player.setDataSource(PreloadTask.cachePath(activity, h.slotConfig.videoUrl));
        // The player view is added during loading, before showAd adds countdownView, so the
        // countdown stays above the video.
        h.adView.addView(h.player.getView(), -1, -1);
        h.callback.onAdLoaded();
    }
}
