// Stand-in for the GIF drawable library, which can't be had here: draws the file's first frame.
package pl.droidsonroids.gif;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import java.io.IOException;

public class GifDrawable extends Drawable {
    private final Bitmap frame;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

    public GifDrawable(String filePath) throws IOException {
        frame = BitmapFactory.decodeFile(filePath);
        if (frame == null) throw new IOException("cannot decode " + filePath);
    }

    @Override
    public void draw(Canvas canvas) {
        // Draws one still bitmap and never animates, unlike the real GifDrawable, which plays the
        // GIF's frames.
        canvas.drawBitmap(frame, null, getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
