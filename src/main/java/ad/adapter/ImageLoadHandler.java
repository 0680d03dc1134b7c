package ad.adapter;

import android.graphics.Bitmap;

import com.yk.e.util.ImageLoader;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Receives the decoded creative for a TimeoutAdLoader. A null result, in either form, counts as a
 * load failure.
 */
public final class ImageLoadHandler extends ImageLoader.ImageLoadCallBack {
    public final TimeoutAdLoader adapter;

    public ImageLoadHandler(TimeoutAdLoader timeoutAdLoader) {
        this.adapter = timeoutAdLoader;
    }

    @Override
    public final void execute(Bitmap bitmap) {
        if (bitmap == null) {
            TimeoutAdLoader.onLoadFailed(this.adapter);
            return;
        }
        // The bitmap and image object are stored before onImageLoaded is called.
        TimeoutAdLoader.setBitmap(this.adapter, bitmap);
        TimeoutAdLoader.setImageObject(this.adapter, bitmap);
        TimeoutAdLoader.onImageLoaded(this.adapter);
    }

    @Override
    public final void execute(GifDrawable gifDrawable) {
        if (gifDrawable == null) {
            TimeoutAdLoader.onLoadFailed(this.adapter);
        } else if ((Object) gifDrawable instanceof Bitmap) {
            TimeoutAdLoader.setBitmap(this.adapter, (Bitmap) (Object) gifDrawable);
            TimeoutAdLoader.setImageObject(this.adapter, gifDrawable);
            TimeoutAdLoader.onImageLoaded(this.adapter);
        } else {
            // A GIF stores the ad info's image URL in place of a bitmap, and it goes through
            // onGifLoaded instead of onImageLoaded.
            TimeoutAdLoader.setImageUrl(this.adapter, TimeoutAdLoader.getAdInfo(this.adapter).imgUrl);
            TimeoutAdLoader.setImageObject(this.adapter, gifDrawable);
            TimeoutAdLoader.onGifLoaded(this.adapter);
        }
    }
}
