/*
 * Shows a grey square at the top-left of a full-screen FrameLayout and hands the activity itself
 * to GameTouchListener. The activity exposes to the listener the view and the screen size through
 * public fields, and the private touch-down position and drag flag through static accessors.
 */
package com.yk.e.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.yk.e.util.ScreenUtil;
import com.yk.e.util.StringUtil;

import game.ui.GameTouchListener;

/**
 * Full-screen game screen with a floating view that GameTouchListener drags and snaps to an edge.
 */
public class GameActivity extends Activity {
    public View floatView;
    /**
     * Measured once in onCreate and never updated afterwards, for example on rotation.
     */
    public int screenWidth;
    public int screenHeight;
    /** The float view's X at touch-down. */
    public float downViewX;
    private float downX;
    private float downY;
    private boolean dragging;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        screenWidth = ScreenUtil.getScreenWidth(this);
        screenHeight = ScreenUtil.getScreenHeight(this);
        FrameLayout root = new FrameLayout(this);
        floatView = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // The listener keeps the down and the moves; an up it leaves here is a tap.
                if (event.getAction() == MotionEvent.ACTION_UP) return performClick();
                return super.onTouchEvent(event);
            }
        };
        floatView.setBackgroundColor(Color.GRAY);
        // Converts 80dp to pixels, so the square keeps the same physical size on screens of any
        // density.
        int size = StringUtil.dip2px(this, 80);
        root.addView(floatView, new FrameLayout.LayoutParams(size, size));
        // The touch listener sees each event before the view's onTouchEvent, and only the events
        // it does not consume reach the override above.
        floatView.setOnTouchListener(new GameTouchListener(this));
        setContentView(root);
    }

    public static void setDownX(GameActivity activity, float x) {
        activity.downX = x;
    }

    public static void setDownY(GameActivity activity, float y) {
        activity.downY = y;
    }

    public static float getDownX(GameActivity activity) {
        return activity.downX;
    }

    public static float getDownY(GameActivity activity) {
        return activity.downY;
    }

    public static void setDragging(GameActivity activity, boolean dragging) {
        activity.dragging = dragging;
    }
}
