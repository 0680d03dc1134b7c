/*
 * Turns a finished or already-present download into the image ad's display resource. Both
 * completed and fileExists call loadResource, which records the ad id in the image cache and picks
 * GIF or bitmap decoding from the lowercased file suffix. It then stores the decoded image on the
 * session and fires the matching ready or failed callback. Download errors go instead to the
 * session's load-error handler with the exception message.
 */
package ad.listeners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;

import com.liulishuo.filedownloader.BaseDownloadTask;
import com.yk.e.pl.PreloadDownloadHandler;
import com.yk.e.util.CoreUtils;
import com.yk.e.util.ImageLoader;

import java.util.Locale;

import pl.droidsonroids.gif.GifDrawable;

public final class ImageDownloadListener extends PreloadDownloadHandler.OktFileDownloadListener {
    public final ImageAdSession session;
    public final Context context;
    public final String imagePath;

    public ImageDownloadListener(ImageAdSession imageAdSession, Activity activity, String imagePath) {
        this.session = imageAdSession;
        this.context = activity;
        this.imagePath = imagePath;
    }

    public final void loadResource() {

        // The ad id is recorded before decoding, so it is recorded even when decoding fails.
        CoreUtils.addCacheImgAdsID(this.context, ImageAdSession.getAdsId(this.session));
        // Lowercasing with Locale.ROOT lets ".GIF" match too, whatever the device locale.
        String imageSuffix = ImageAdSession.getImageSuffix(this.session, this.imagePath).toLowerCase(Locale.ROOT);
        ImageLoader imageLoader = new ImageLoader();
        Bitmap bitmapFromLocal;
        GifDrawable gifDrawable;
        // Any suffix other than .gif takes the bitmap path.
        if (!((".gif".equals(imageSuffix)))) {
            bitmapFromLocal = imageLoader.getBitmapFromLocal(this.context, imagePath);
            if (bitmapFromLocal != null) {
                ImageAdSession.setBitmap(this.session, bitmapFromLocal);
                ImageAdSession.setImage(this.session, (Object) bitmapFromLocal);
                ImageAdSession.onBitmapReady(this.session);
            } else {
                ImageAdSession.onBitmapFailed(this.session);
            }
        } else {
            gifDrawable = imageLoader.getGifDrawable4Local(this.context, imagePath);
            if (gifDrawable != null) {
                // Only the GIF path copies the slot config's image URL onto the session; the
                // bitmap path does not.
                ImageAdSession.setImgUrl(this.session, ImageAdSession.getSlotConfig(this.session).imgUrl);
                ImageAdSession.setGifDrawable(this.session, gifDrawable);
                ImageAdSession.onGifReady(this.session);
            } else {
                ImageAdSession.onGifFailed(this.session);
            }

        }
    }

    @Override
    public final void completed(BaseDownloadTask task) {
        super.completed(task);
        this.loadResource();


    }

    @Override
    public final void error(BaseDownloadTask task, Throwable e) {
        super.error(task, e);
        ImageAdSession.onLoadError(this.session,
                com.yk.ads.StrUtil.newBuilder("resource load failed, msg = ").append(e.getMessage()).toString());
    }

    @Override
    public final void fileExists() {
        super.fileExists();
        this.loadResource();
    }
}
