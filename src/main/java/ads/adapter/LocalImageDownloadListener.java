/*
 * Shows a downloaded ad image from a local file in an ImageAdHolder once the file is ready,
 * whether the download just completed or the file already existed. showLocalImage records the ad
 * id as cached, then picks a GIF or static-bitmap path from the file extension. On success it
 * fills the holder's image view, hides the placeholder, sets imageLoaded and notifies the holder;
 * a decode failure goes to the holder's matching failure callback instead. Download errors are
 * reported to the holder with the throwable's message.
 */
package ads.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.util.CoreUtils;
import com.yk.e.util.ImageLoader;

import ads.adapter.AppInfoUtils;

import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;

/**
 * 本地图片下载监听
 */
public final class LocalImageDownloadListener extends PreloadDownloadHandler.OktFileDownloadListener {
    public final ImageAdHolder adHolder;
    public final Context context;
    public final String filePath;

    public LocalImageDownloadListener(ImageAdHolder adHolder, Activity activity, String filePath) {
        this.adHolder = adHolder;
        this.context = activity;
        this.filePath = filePath;
    }

    /**
     * Shared by completed and fileExists, so the same display path runs whether or not a download
     * actually took place.
     */
    public final void showLocalImage() {
        // The ad id is marked as cached before decoding, so it is recorded even when the decode
        // below fails and the holder gets a failure callback.
        CoreUtils.addCacheImgAdsID(this.context, ImageAdHolder.getAdsId(this.adHolder));
        // Lowercasing with Locale.ROOT makes "AD.GIF" match ".gif" on any device locale; every
        // other extension, such as ".png" or ".jpg", takes the bitmap branch.
        String fileExtension = AppInfoUtils.getFileExtension(this.filePath).toLowerCase(Locale.ROOT);
        ImageLoader loader = new ImageLoader();
        if (!".gif".equals(fileExtension)) {
            Bitmap bitmapFromLocal = loader.getBitmapFromLocal(this.context, this.filePath);
            if (bitmapFromLocal == null) {
                ImageAdHolder.onImageLoadFailed(this.adHolder);
                return;
            }
            ImageAdHolder.getImageView(this.adHolder).setImageBitmap(bitmapFromLocal);
            ImageAdHolder.getImageView(this.adHolder).setVisibility(View.VISIBLE);
            ImageAdHolder.getPlaceholderView(this.adHolder).setVisibility(View.GONE);
            this.adHolder.imageLoaded = true;
            ImageAdHolder.onImageLoaded(this.adHolder);
            return;
        }
        GifDrawable gifDrawable4Local = loader.getGifDrawable4Local(this.context, this.filePath);
        if (gifDrawable4Local == null) {
            ImageAdHolder.onGifLoadFailed(this.adHolder);
            return;
        }
        ImageAdHolder.getImageView(this.adHolder).setImageDrawable(gifDrawable4Local);
        ImageAdHolder.getImageView(this.adHolder).setVisibility(View.VISIBLE);
        ImageAdHolder.getPlaceholderView(this.adHolder).setVisibility(View.GONE);
        this.adHolder.imageLoaded = true;
        ImageAdHolder.onGifLoaded(this.adHolder);
    }

    @Override
    public final void completed(BaseDownloadTask baseDownloadTask) {
        super.completed(baseDownloadTask);
        showLocalImage();
    }


    @Override
    public final void error(BaseDownloadTask baseDownloadTask, Throwable th) {
        super.error(baseDownloadTask, th);
        ImageAdHolder.reportLoadError(this.adHolder, com.yk.ads.StrUtil.newBuilder("resource load failed, msg = ").append(th.getMessage()).toString());
    }

    @Override
    public final void fileExists() {
        super.fileExists();
        showLocalImage();
    }
}
