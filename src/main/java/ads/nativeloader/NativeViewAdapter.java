package ads.nativeloader;

import android.app.Activity;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.yk.e.callBack.MainNativeAdCallBack;
import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.pl.PreloadTask;
import com.yk.e.subad.NativeView;
import com.yk.e.util.AdLog;
import com.yk.e.util.ImageLoader;
import com.yk.e.util.CoreUtils;

import adcore.NativeAdTask.AdLoadCallback;
import nativeview.AdFrame;

/**
 * The SDK's own native ad: the image (or GIF) at slotConfig.imgUrl, cached, then shown in a
 * NativeView of the slot's ratio. Once shown it reports the show and from then on its clicks
 * (NativeViewShowListener); a click opens slotConfig.clickUrl when there is one.
 */
public final class NativeViewAdapter extends BaseNativeAdapter {
    public Activity activity;
    public MainNativeAdCallBack callback;
    public NativeView nativeView;
    public int width, height;

    @Override
    public final void loadAd(Activity activity, int width, int height, AdLoadCallback listener) {
        this.activity = activity;
        this.callback = listener;
        this.width = width;
        this.height = height;
        try {
            String path = PreloadTask.cachePath(activity, slotConfig.imgUrl);
            PreloadDownloadHandler.download(activity, slotConfig.imgUrl, path, new PreloadDownloadHandler.OktFileDownloadListener() {
                @Override
                public void completed(BaseDownloadTask task) {
                    super.completed(task);
                    onImage(new ImageLoader().getImage4Local(activity, path));
                }

                @Override
                public void error(BaseDownloadTask task, Throwable e) {
                    super.error(task, e);
                    reportError("resource load failed, msg = " + e.getMessage());
                }

                @Override
                public void fileExists() {
                    super.fileExists();
                    onImage(new ImageLoader().getImage4Local(activity, path));
                }
            });
        } catch (Exception e) {
            AdLog.e(e.getMessage(), e);
            reportException(e);
        }
    }

    public final void onImage(Object image) {
        if (image == null) {
            reportError("image decode failed");
            return;
        }
        nativeView = new NativeView(activity);
        nativeView.setImage(image);
        AdFrame.size(nativeView, activity, slotConfig.width == 0 ? 1056 : slotConfig.width, slotConfig.height == 0 ? 465 : slotConfig.height, width, height);
        nativeView.setShowListener(new NativeViewShowListener(this));
        callback.onAdLoaded(nativeView);
    }

    /** From now on a click on the view runs onClick, then opens the click url. */
    public final void runOnClick(Runnable onClick) {
        nativeView.setOnClickListener(v -> {
            onClick.run();
            CoreUtils.openClickUrl(activity, slotConfig.clickUrl);
        });
    }
}
