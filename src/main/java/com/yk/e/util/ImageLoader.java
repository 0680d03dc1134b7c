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
}
