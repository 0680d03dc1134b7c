package nativeview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.yk.e.util.AdLog;
import com.yk.e.util.ScreenUtil;

/**
 * Sizing and the close control shared by the native ad views.
 */
public final class AdFrame {

    /**
     * Sizes view to the slot's width:height ratio within width x height, where 0 means unset: one
     * set side gives the other, both set keep the height, none set takes the screen width, and the
     * screen bounds the result. Without a slot ratio (for example -1), width and height are used as
     * they are, -1 meaning match parent. Example: 1000x570 with nothing set on a 1080 px screen
     * gives 1080 x 615.
     */
    public static void size(View view, Context context, int slotWidth, int slotHeight, int width, int height) {
        if (slotWidth > 0 && slotHeight > 0) {
            if (width == 0) {
                width = slotWidth * height / slotHeight;
            } else if (height == 0) {
                height = slotHeight * width / slotWidth;
            } else {
                width = (int) ((float) slotWidth * ((float) height / (float) slotHeight));
            }
            int screenWidth = ScreenUtil.getScreenWidth(context);
            if (width == 0 && height == 0 || width >= screenWidth) {
                width = screenWidth;
                height = screenWidth * slotHeight / slotWidth;
            }
            int screenHeight = ScreenUtil.getScreenHeight(context);
            if (height >= screenHeight) {
                height = screenHeight;
                width = screenHeight * slotWidth / slotHeight;
            }
        }
        AdLog.d("native view size " + width + " x " + height);
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
    }

    /** Adds a close control to frame's top right corner, hidden until shown. */
    public static View addClose(FrameLayout frame) {
        TextView close = new TextView(frame.getContext());
        close.setText("×");
        close.setPadding(16, 0, 16, 0);
        close.setVisibility(View.GONE);
        frame.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        return close;
    }
}
