package com.yk.e.subad;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The SDK's own native (image) ad: shows the creative, a bitmap or a GIF, and tells its show
 * listener once, the first time it is attached to a window. Clicks go to the view's click listener.
 */
public class NativeView extends FrameLayout {
    public final ImageView imageView;
    public ShowListener showListener;
    public boolean shown;

    public NativeView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(imageView, new LayoutParams(-1, -1));
    }

    public final void setShowListener(ShowListener listener) {
        this.showListener = listener;
    }

    /** Shows the creative: a Bitmap, or a Drawable such as a GifDrawable. */
    public final void setImage(Object image) {
        if (image instanceof Bitmap) {
            imageView.setImageBitmap((Bitmap) image);
        } else if (image instanceof Drawable) {
            imageView.setImageDrawable((Drawable) image);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (shown) return;
        shown = true;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (showListener != null) showListener.onShow();
        });
    }

    public interface ShowListener {
        void onShow();
    }
}
