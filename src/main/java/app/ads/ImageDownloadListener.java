/*
 * Handles the download of an image ad file. When the file already exists or finishes downloading,
 * loadImage reads it from local storage and hands the result to the ImageAdSession owner; a
 * download error is reported to the owner instead. GIF files go through a GifDrawable path and
 * every other suffix through a Bitmap path, and each path has its own ready and failed callbacks.
 */
package app.ads;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.util.CoreUtils;
import com.yk.e.util.ImageLoader;

import java.util.Locale;

import ad.listeners.ImageAdSession;

import pl.droidsonroids.gif.GifDrawable;

public final class ImageDownloadListener extends PreloadDownloadHandler.OktFileDownloadListener {
    public final ImageAdSession owner;
    public final Context context;
    public final String imageUrl;

    public ImageDownloadListener(ImageAdSession owner, Activity activity, String imageUrl) {
        this.owner = owner;
        this.context = activity;
        this.imageUrl = imageUrl;
    }

    public final void loadImage() {
        CoreUtils.addCacheImgAdsID(this.context, ImageAdSession.getAdsId(owner));
        String imgExtension = ImageAdSession.getImageSuffix(owner, imageUrl);
        // Locale.ROOT keeps lowercasing independent of the device locale, so ".GIF" still matches
        // ".gif" on, for example, a Turkish-locale device.
        imgExtension = imgExtension.toLowerCase(Locale.ROOT);
        ImageLoader loader = new ImageLoader();
        if (!".gif".equals(imgExtension)) {
            Bitmap imgBitmap = loader.getBitmapFromLocal(context, imageUrl);
            if (imgBitmap == null) {
                ImageAdSession.onBitmapFailed(owner);
            } else {
                // The owner's image fields are set before onBitmapReady, so they are already
                // filled in when the ready callback runs.
                ImageAdSession.setBitmap(owner, imgBitmap);
                ImageAdSession.setImage(owner, imgBitmap);
                ImageAdSession.onBitmapReady(owner);
            }
        } else {
            GifDrawable gifDrawable = loader.getGifDrawable4Local(context, imageUrl);
            if (gifDrawable == null) {
                ImageAdSession.onGifFailed(owner);
            } else {
                // Stores the slot config's imgUrl on the owner, not this listener's imageUrl.
                ImageAdSession.setImgUrl(owner, ImageAdSession.getSlotConfig(owner).imgUrl);
                ImageAdSession.setGifDrawable(owner, gifDrawable);
                ImageAdSession.onGifReady(owner);
            }
        }
    }

    @Override
    public final void fileExists() {
        super.fileExists();
        loadImage();
    }

    @Override
    public final void completed(BaseDownloadTask task) {
        super.completed(task);
        loadImage();
    }

    @Override
    public final void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        // If the exception has no message, the text reads "msg = null".
        ImageAdSession.onLoadError(owner, "resource load failed, msg = " + e.getMessage());
    }
}
