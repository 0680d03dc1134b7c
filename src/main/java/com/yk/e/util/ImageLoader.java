package com.yk.e.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import pl.droidsonroids.gif.GifDrawable;

/**
 * Decodes a cached ad image; null when the file cannot be decoded.
 */
public final class ImageLoader {

    public final Bitmap getBitmapFromLocal(Context context, String path) {
        return BitmapFactory.decodeFile(path);
    }

    public final GifDrawable getGifDrawable4Local(Context context, String path) {
        try {
            return new GifDrawable(path);
        } catch (IOException e) {
            AdLog.e("gif decode failed: " + path, e);
            return null;
        }
    }

    /** A cached image decoded, a GifDrawable for a .gif path, else a Bitmap; null on failure. */
    public final Object getImage4Local(Context context, String path) {
        if (path != null && path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif")) {
            return getGifDrawable4Local(context, path);
        }
        return getBitmapFromLocal(context, path);
    }

    /** Decodes a cached image, a GIF by its .gif suffix, and hands the result (null on failure) to callBack. */
    public final void loadLocal(Context context, String path, ImageLoadCallBack callBack) {
        if (path != null && path.toLowerCase(java.util.Locale.ROOT).endsWith(".gif")) {
            callBack.execute(getGifDrawable4Local(context, path));
        } else {
            callBack.execute(getBitmapFromLocal(context, path));
        }
    }

    public abstract static class ImageLoadCallBack {
        public abstract void execute(Bitmap bitmap);

        public abstract void execute(GifDrawable gifDrawable);
    }
}
