/*
 * Lets the user drag the activity's floating view around the screen and, on release, snaps it to
 * the closest edge. ACTION_DOWN stores the touch point and the view's x. ACTION_MOVE shifts the
 * view by the touch offset while keeping it fully on screen. ACTION_UP snaps the view and decides
 * whether the gesture was a tap. The down coordinates and downViewX are kept on GameActivity and
 * shared between events.
 */
package game.ui;

import android.view.MotionEvent;
import android.view.View;

import com.yk.e.activity.GameActivity;
import com.yk.e.util.StringUtil;

public final class GameTouchListener implements View.OnTouchListener {
    public final GameActivity activity;
    public GameTouchListener(GameActivity activity){this.activity = activity;}
    public  final boolean onTouch(View view, MotionEvent motionEvent){
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                GameActivity.setDownX(activity, motionEvent.getX());
                GameActivity.setDownY(activity, motionEvent.getY());
                GameActivity gameActivity = activity;
                // Recorded so ACTION_UP can tell whether the view moved sideways during the
                // gesture.
                gameActivity.downViewX = gameActivity.floatView.getX();
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float startX = activity.floatView.getX();
                float nearestX = activity.floatView.getX();
                // Distances are measured from the view's own edges. For example, x 900 on a
                // 1080-wide screen gives 80 on the right for a 100-wide view.
                float rightSpace = activity.screenWidth - activity.floatView.getX() - activity.floatView.getWidth();
                float nearestY = activity.floatView.getY();
                float bottomSpace = activity.screenHeight - activity.floatView.getY() - activity.floatView.getHeight();
                // After these two checks, nearestX holds the smaller of the left and right gaps
                // and nearestY the smaller of the top and bottom gaps. For example, x 900, width
                // 100 and screen 1080 give a left gap of 900 and a right gap of 80, so nearestX
                // becomes 80.
                if (nearestX > rightSpace) {
                    nearestX = rightSpace;
                }
                if (nearestY > bottomSpace) {
                    nearestY = bottomSpace;
                }
                // snap the view to the nearest screen edge
                if (nearestX < nearestY) {
                    // nearestX equals rightSpace only when the right gap was not larger than the
                    // left, so a tie goes to the right edge; the same test sends a vertical tie to
                    // the bottom edge.
                    if (nearestX == rightSpace) {
                        activity.floatView.setX(activity.screenWidth - activity.floatView.getWidth());
                    } else {
                        activity.floatView.setX(0.0f);
                    }
                } else if (nearestY == bottomSpace) {
                    activity.floatView.setY(activity.screenHeight - activity.floatView.getHeight());
                } else {
                    activity.floatView.setY(0.0f);
                }
                // Tap tolerance of one dp, converted to pixels.
                int threshold = StringUtil.dip2px(activity, 1.0f);
                // Only horizontal movement is compared: the view's x before snapping against its x
                // at ACTION_DOWN. A gesture that moved the view less than one dp sideways counts
                // as a tap, even if it moved vertically.
                if (activity.downViewX > startX - (float)threshold && activity.downViewX < startX + (float)threshold) {
                    GameActivity.setDragging(activity, false);
                    // Returning false leaves the up event unconsumed; a view that moved returns
                    // true instead.
                    return false;
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // getX and getY are relative to the view, which follows the finger, so the
                // difference from the down point is the step to add. For example, view x 200, down
                // at 30 and a move event at 50 give newX 220.
                float dx = motionEvent.getX() - GameActivity.getDownX(activity);
                float dy = motionEvent.getY() - GameActivity.getDownY(activity);
                float viewX = activity.floatView.getX();
                float viewY = activity.floatView.getY();
                int width = activity.floatView.getWidth();
                int height = activity.floatView.getHeight();
                float newX = viewX + dx;
                // Each axis is clamped so the whole view stays on screen; for example, width 100
                // on a 1080-wide screen with newX 1000 places the view at 980.
                if (newX + (float)width > (float)activity.screenWidth) {
                    activity.floatView.setX((float)activity.screenWidth - (float)width);
                } else if (newX <= 0.0f) {
                    activity.floatView.setX(0.0f);
                } else {
                    activity.floatView.setX(newX);
                }
                float newY = viewY + dy;
                if (newY + (float)height > (float)activity.screenHeight) {
                    activity.floatView.setY((float)activity.screenHeight - (float)height);
                } else if (newY <= 0.0f) {
                    activity.floatView.setY(0.0f);
                } else {
                    activity.floatView.setY(newY);
                }
                return true;
            }
        }
        return false;
    }
}
