/*
 * Passes the result of an image load back into a SelfNativeAdapter through its static setters,
 * then tells the adapter which kind of creative arrived. A Bitmap is stored as both the bitmap and
 * the image object before onImageLoaded runs. A GifDrawable takes one of two paths: if it is also
 * a Bitmap it follows the bitmap path, otherwise the slot's imgUrl is recorded and onGifLoaded
 * runs.
 */
package ad.adapter;

import android.graphics.Bitmap;

import com.yk.e.util.ImageLoader;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Receives the decoded creative for a SelfNativeAdapter. A null result, in either form, counts as a
 * load failure.
 */
public final class ImageLoadHandler extends ImageLoader.ImageLoadCallBack {
    public final SelfNativeAdapter adapter;

    public ImageLoadHandler(SelfNativeAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void execute(Bitmap bitmap) {
        if (bitmap == null) {
            SelfNativeAdapter.onLoadFailed(this.adapter);
            return;
        }
        // The adapter's state is stored before onImageLoaded so that the adapter can read it when
        // it is notified.
        SelfNativeAdapter.setBitmap(this.adapter, bitmap);
        SelfNativeAdapter.setImageObject(this.adapter, bitmap);
        SelfNativeAdapter.onImageLoaded(this.adapter);
    }

    @Override
    public final void execute(GifDrawable gifDrawable) {
        if (gifDrawable == null) {
            SelfNativeAdapter.onLoadFailed(this.adapter);
        } else if ((Object) gifDrawable instanceof Bitmap) {
            SelfNativeAdapter.setBitmap(this.adapter, (Bitmap) (Object) gifDrawable);
            SelfNativeAdapter.setImageObject(this.adapter, gifDrawable);
            SelfNativeAdapter.onImageLoaded(this.adapter);
        } else {
            // On the GIF path no bitmap is stored; the adapter instead gets the slot's imgUrl
            // along with the drawable.
            SelfNativeAdapter.setImageUrl(this.adapter, SelfNativeAdapter.getSlotConfig(this.adapter).imgUrl);
            SelfNativeAdapter.setImageObject(this.adapter, gifDrawable);
            SelfNativeAdapter.onGifLoaded(this.adapter);
        }
    }
}
