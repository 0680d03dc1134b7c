/*
 * The SDK's own native material ad. loadAd builds and sizes a NativeView with click, show and
 * close handlers. It then either preloads the video or downloads the image to its cache path and
 * decodes it through ImageLoader with an ImageLoadHandler. That handler reports back through the
 * static setters and onImageLoaded, onGifLoaded or onLoadFailed. For video, the load is reported
 * once the file is cached; the player is prepared only when the view is shown.
 */
package ad.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.yk.e.callBack.MainMaterialCallback;
import com.yk.e.pl.BaseAdPlayer;
import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.pl.PreloadTask;
import com.yk.e.subad.NativeView;
import com.yk.e.util.CoreUtils;
import com.yk.e.util.ImageLoader;

import adconfig.AdSlotConfig;
import adnetwork.AdInfoAdapter;
import adnetwork.AdRegistry;
import nativeview.AdFrame;

/**
 * The SDK's own pause ad: the image (or GIF) at slotConfig.imgUrl in a NativeView with a close
 * control, or, when the source has a videoUrl, that video, which plays once the view is shown and
 * fails when it is not prepared within the load timeout (TimeoutTask).
 */
public final class SelfNativeAdapter extends BaseNativeAdapter {
    public Activity activity;
    public MainMaterialCallback callback;
    public NativeView nativeView;
    public Bitmap bitmap;
    public String imageUrl;
    public BaseAdPlayer player;
    public boolean videoPrepared;
    /**
     * A main-looper handler: preload results and the timeout are posted here, so view and player
     * work runs on the UI thread whatever thread the preload calls back on.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public final void loadAd(Activity activity, MainMaterialCallback adLoadCallback) {
        this.activity = activity;
        this.callback = adLoadCallback;
        nativeView = new NativeView(activity);
        // A slot width or height of 0 falls back to 1000 or 570, so a 0x0 slot gets a 1000:570
        // frame.
        AdFrame.size(nativeView, activity, slotConfig.width == 0 ? 1000 : slotConfig.width, slotConfig.height == 0 ? 570 : slotConfig.height, adWidth, adHeight);
        nativeView.setOnClickListener(v -> onClick());
        nativeView.setShowListener(this::onShow);
        View closeView = AdFrame.addClose(nativeView);
        // The close control is visible from the start and uses the same order as a close on click:
        // release first, then onAdClose.
        closeView.setVisibility(View.VISIBLE);
        closeView.setOnClickListener(v -> {
            release();
            callback.onAdClose();
        });
        // A non-empty videoUrl takes priority, and imgUrl is then never downloaded.
        if (!TextUtils.isEmpty(slotConfig.videoUrl)) {
            new PreloadTask(activity, slotConfig.videoUrl, 28, new PreloadTask.IPreloadCallback() {
                @Override
                public void onSuccess(int adType) {
                    handler.post(() -> onVideoCached());
                }

                @Override
                public void onFailed(int adType, String msg) {
                    handler.post(() -> reportError(msg));
                }

                @Override
                public void onCancel(int adType) {
                }
            }).start();
            // This return keeps the image download below from also running for a video ad.
            return;
        }
        String path = PreloadTask.cachePath(activity, slotConfig.imgUrl);
        // completed and fileExists both decode the same cache path, so an image already on disk
        // skips the download but follows the same decode path.
        PreloadDownloadHandler.download(activity, slotConfig.imgUrl, path, new PreloadDownloadHandler.OktFileDownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                super.completed(task);
                decode(path);
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                reportError("resource load failed, msg = " + e.getMessage());
            }

            @Override
            public void fileExists() {
                super.fileExists();
                decode(path);
            }
        });
    }

    public final void decode(String path) {
        // The ad id is recorded as a cached image before decoding, so it is recorded even if the
        // decode fails.
        CoreUtils.addCacheImgAdsID(activity, slotConfig.adsId);
        new ImageLoader().loadLocal(activity, path, new ImageLoadHandler(this));
    }

    public final void onVideoCached() {
        CoreUtils.addCacheVideoAdsID(activity, slotConfig.adsId);
        player = new BaseAdPlayer(activity);
        // videoPrepared is set in every case, but playback starts only while timedOut is still
        // false.
        player.setPreparedCallback(() -> {
            videoPrepared = true;
            if (!timedOut) player.play();
        });
        player.setPlayerCallback(new BaseAdPlayer.IPlayerCallback() {
            @Override
            public void onStartPlay() {
                callback.onAdVideoStart();
            }

            @Override
            public void onPlayComplete() {
                callback.onAdVideoComplete();
            }

            @Override
            public void onPlayFailed(String errorString) {
                playFailed(errorString);
            }
        });
        player.setDataSource(PreloadTask.cachePath(activity, slotConfig.videoUrl));
        // Index 0 puts the player view behind the children already in nativeView, such as the
        // close control, so that control stays on top.
        nativeView.addView(player.getView(), 0);
        // The video ad counts as loaded here, before the player is prepared; preparation waits for
        // onShow.
        onImageLoaded(this);
    }

    public final void onShow() {
        callback.onAdShow(AdInfoAdapter.create(null, adInfo));
        // Only the video path creates a player, so an image ad's show just reports onAdShow.
        if (player != null) {
            player.prepare();
            // The countdown starts when preparation starts and lasts loadTimeoutDelay
            // milliseconds.
            handler.postDelayed(new TimeoutTask(this), loadTimeoutDelay);
        }
    }

    public final void onClick() {
        callback.onAdClick();
        CoreUtils.openClickUrl(activity, slotConfig.clickUrl);
        if (closeOnClick) {
            release();
            callback.onAdClose();
        }
    }

    public final void playFailed(String msg) {
        // The player is destroyed before the error is reported, so a failed video never keeps
        // playing.
        release();
        reportError(msg);
    }

    @Override
    public final void release() {
        if (player != null) player.onDestroy();
        // Nulling the player makes a later onShow skip prepare, and lets release run again without
        // touching a destroyed player.
        player = null;
        AdRegistry.removeFromParent(nativeView);
    }

    public static void onLoadFailed(SelfNativeAdapter adapter) {
        adapter.reportError("image decode failed");
    }

    public static void setBitmap(SelfNativeAdapter adapter, Bitmap bitmap) {
        adapter.bitmap = bitmap;
    }

    public static void setImageUrl(SelfNativeAdapter adapter, String url) {
        adapter.imageUrl = url;
    }

    public static void setImageObject(SelfNativeAdapter adapter, Object image) {
        adapter.nativeView.setImage(image);
    }

    public static AdSlotConfig getSlotConfig(SelfNativeAdapter adapter) {
        return adapter.slotConfig;
    }

    public static void onImageLoaded(SelfNativeAdapter adapter) {
        // loaded is set before onAdLoaded, so the host already sees the adapter as loaded inside
        // the callback.
        adapter.loaded = true;
        adapter.callback.onAdLoaded(adapter.nativeView);
    }

    public static void onGifLoaded(SelfNativeAdapter adapter) {
        // A decoded GIF follows the same path as a bitmap; the image itself is put into the view
        // through setImageObject.
        onImageLoaded(adapter);
    }
}
