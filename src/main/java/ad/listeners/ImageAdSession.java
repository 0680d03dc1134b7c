/*
 * The SDK's own image banner, run as a session. loadBanner sizes the NativeView and starts the
 * image download to its cache path with an ImageDownloadListener. It then starts an AdTimer with
 * ImageAdTimeoutListener and registers ImageAdLifeListener on the host. The download and decode
 * helpers report back through the static setters and then onBitmapReady or onGifReady, or a
 * failure method. adRequested and timedOut settle the race between decode and timer: an image that
 * arrives after a timeout is not reported as loaded, and a timeout after the load is ignored.
 */
package ad.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Animatable;

import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.pl.PreloadTask;
import com.yk.e.subad.NativeView;
import com.yk.e.util.AdTimer;
import com.yk.e.util.Constant;
import com.yk.e.util.CoreUtils;

import adconfig.AdSlotConfig;
import adnetwork.AdRegistry;
import ads.adapter.AppInfoUtils;
import core.ThirdBannerAdTask;
import nativeview.AdFrame;

import pl.droidsonroids.gif.GifDrawable;

/**
 * The SDK's own image banner: the image (or GIF) at slotConfig.imgUrl in a NativeView sized to the
 * slot's ratio (1000:570 when the server gives none). Loaded once the image is decoded; the show is
 * reported once the view is attached, then clicks.
 */
public final class ImageAdSession extends BannerAdBase {
    public Activity activity;
    public ThirdBannerAdTask.BannerCallback callBack;
    public NativeView nativeView;
    public Bitmap bitmap;
    public Object image;
    public GifDrawable gifDrawable;
    public String imgUrl = "";
    /** Set once the image is in the view; a later timeout is then ignored. */
    public boolean adRequested;
    public boolean paused;

    @Override
    public final void loadBanner(Activity activity, ThirdBannerAdTask.BannerCallback callback) {
        try {
            this.activity = activity;
            this.callBack = callback;
            nativeView = new NativeView(activity);
            nativeView.setShowListener(new ImageAdShowListener(this));
            // A slot width or height of 0 falls back to 1000 or 570; width and height are the
            // requested size that the frame is fitted to.
            AdFrame.size(nativeView, activity, slotConfig.width == 0 ? 1000 : slotConfig.width,
                    slotConfig.height == 0 ? 570 : slotConfig.height, width, height);
            String path = PreloadTask.cachePath(activity, slotConfig.imgUrl);
            PreloadDownloadHandler.download(activity, slotConfig.imgUrl, path, new ImageDownloadListener(this, activity, path));
            // The delay is in milliseconds and is truncated to whole seconds for AdTimer, so 5500
            // gives 5.
            new AdTimer((int) (loadTimeoutDelay / 1000), new ImageAdTimeoutListener(this)).start();
            Constant.addFragmentListener(activity, new ImageAdLifeListener(this));
        } catch (Exception e) {
            // Any exception during setup, including a null slotConfig, goes to reportException
            // instead of reaching the caller.
            reportException(e);
        }
    }

    /** Clicks run r, then open the ad's click url when it has one. */
    public final void postClick(Runnable r) {
        // Each call replaces the previous click listener, so only the latest r runs on a click.
        nativeView.setOnClickListener(v -> {
            r.run();
            CoreUtils.openClickUrl(activity, slotConfig.clickUrl);
        });
    }

    public final void pause() {
        // instanceof is false for null, so pause and resume do nothing for a bitmap ad or before a
        // GIF has been set.
        if (gifDrawable instanceof Animatable) ((Animatable) gifDrawable).stop();
    }

    public final void resume() {
        if (gifDrawable instanceof Animatable) ((Animatable) gifDrawable).start();
    }

    public static void destroy(ImageAdSession session) {
        // The view is detached and the bitmap and GIF references are dropped; image and nativeView
        // themselves stay assigned.
        AdRegistry.removeFromParent(session.nativeView);
        session.bitmap = null;
        session.gifDrawable = null;
    }

    public static String getAdsId(ImageAdSession session) {
        return session.slotConfig.adsId;
    }

    public static String getImageSuffix(ImageAdSession session, String path) {
        // Only the path is used; the extension decides how the helpers treat the file.
        return AppInfoUtils.getFileExtension(path);
    }

    public static AdSlotConfig getSlotConfig(ImageAdSession session) {
        return session.slotConfig;
    }

    public static void setBitmap(ImageAdSession session, Bitmap bitmap) {
        session.bitmap = bitmap;
    }

    public static void setImage(ImageAdSession session, Object image) {
        session.image = image;
    }

    public static void setImgUrl(ImageAdSession session, String imgUrl) {
        session.imgUrl = imgUrl;
    }

    public static void setGifDrawable(ImageAdSession session, GifDrawable gifDrawable) {
        session.gifDrawable = gifDrawable;
    }

    public static void onBitmapReady(ImageAdSession session) {
        // This shows session.image, not bitmap, so setImage must run before this call.
        session.nativeView.setImage(session.image);
        onImageReady(session);
    }

    public static void onGifReady(ImageAdSession session) {
        session.nativeView.setImage(session.gifDrawable);
        onImageReady(session);
    }

    private static void onImageReady(ImageAdSession session) {
        // A decode that finishes after the timeout leaves the image in the view, but sends no load
        // report and sets no flags.
        if (session.timedOut) return;
        session.adRequested = true;
        session.loaded = true;
        session.callBack.onAdLoaded(session.nativeView);
    }

    public static void onBitmapFailed(ImageAdSession session) {
        session.reportError("image decode failed");
    }

    public static void onGifFailed(ImageAdSession session) {
        session.reportError("gif decode failed");
    }

    public static void onLoadError(ImageAdSession session, String msg) {
        session.reportError(msg);
    }
}
