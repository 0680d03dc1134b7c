/*
 * Shows the SDK's own native ad: an image downloaded from slotConfig.imgUrl inside a NativeView.
 * loadAd builds the view with a NativeViewEventHandler as its show listener, sizes it, and
 * downloads the image to its cache path; a finished or already cached download is decoded and
 * passed to onImage, which sets the image and reports the view as loaded. runOnClick installs the
 * click handler that runs the given action and then opens the slot's click URL.
 */
package ads.nativead;

import android.app.Activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.yk.e.callBack.MainWdNativeAdCallback;
import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.pl.PreloadTask;
import com.yk.e.subad.NativeView;
import com.yk.e.util.IDUtil;
import com.yk.e.util.ImageLoader;
import com.yk.e.util.CoreUtils;

import nativeview.AdFrame;

/**
 * The SDK's own world native ad: the image (or GIF) at slotConfig.imgUrl in a NativeView. The view
 * reports its show once attached (NativeViewEventHandler), and from then on a click opens clickUrl.
 */
public final class NativeAdTask extends BaseNativeAdLoader {
    public Activity activity;
    public MainWdNativeAdCallback adCallback;
    public NativeView nativeView;

    @Override
    public final void loadAd(Activity activity, MainWdNativeAdCallback callback) {
        this.activity = activity;
        this.adCallback = callback;
        nativeView = new NativeView(activity);
        nativeView.setShowListener(new NativeViewEventHandler(this));
        // The height comes from the "dp_135" dimension resource, converted to pixels.
        int height = activity.getResources().getDimensionPixelOffset(IDUtil.getDimen(activity, "dp_135"));
        AdFrame.size(nativeView, activity, -1, height, -1, height);
        // The cache path for the image URL doubles as the download target, so a file already there
        // is reused.
        String path = PreloadTask.cachePath(activity, slotConfig.imgUrl);
        PreloadDownloadHandler.download(activity, slotConfig.imgUrl, path, new PreloadDownloadHandler.OktFileDownloadListener() {
            @Override
            public void completed(BaseDownloadTask task) {
                // The parent listener's handling runs first, then the file is decoded.
                super.completed(task);
                onImage(new ImageLoader().getImage4Local(activity, path));
            }

            @Override
            public void error(BaseDownloadTask task, Throwable e) {
                super.error(task, e);
                // The download error's message is appended, e.g. "image download failed: timeout".
                reportError("image download failed: " + e.getMessage());
            }

            @Override
            public void fileExists() {
                // An already cached file is decoded the same way as a fresh download.
                onImage(new ImageLoader().getImage4Local(activity, path));
            }
        });
    }

    public final void onImage(Object image) {
        // A file that fails to decode is reported and the view is never handed to the callback.
        if (image == null) {
            reportError("image decode failed");
            return;
        }
        nativeView.setImage(image);
        adCallback.onAdLoaded(nativeView);
    }

    public final void runOnClick(Runnable runnable) {
        // setOnClickListener replaces any earlier listener, so only the latest runnable runs on
        // click; it runs before the click URL is opened.
        nativeView.setOnClickListener(v -> {
            runnable.run();
            CoreUtils.openClickUrl(activity, slotConfig.clickUrl);
        });
    }
}
