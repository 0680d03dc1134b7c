/*
 * Starts GameActivity and drives its float view with synthetic touch events. A drag must move the
 * view by the finger's offset and keep it inside screenWidth and screenHeight. Release must snap
 * it to the nearest side edge, and a tap with no move must still fire the click.
 */
package game.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.yk.e.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The game screen's float view, touched as a finger would. */
@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

    /**
     * Builds a single-pointer event at the given coordinates with equal down and event times,
     * dispatches it, and then recycles it. Returns whether the view consumed the event.
     */
    static boolean touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        boolean consumed = view.dispatchTouchEvent(event);
        event.recycle();
        return consumed;
    }

    static GameActivity start() {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        // Idling the looper lets layout run, so the float view has a width and height.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void dragIsClampedAndReleaseSnapsToNearestEdge() {
        GameActivity activity = start();
        View v = activity.floatView;
        int[] clicks = {0};
        v.setOnClickListener(x -> clicks[0]++);
        int w = v.getWidth(), h = v.getHeight();
        assertTrue(w > 0 && w < activity.screenWidth && h < activity.screenHeight);

        touch(v, MotionEvent.ACTION_DOWN, 10, 10);
        touch(v, MotionEvent.ACTION_MOVE, 110, 160);
        // A move of 100 right and 150 down from the down point puts the view at (100, 150).
        assertEquals(100f, v.getX(), 0.01f);
        assertEquals(150f, v.getY(), 0.01f);
        touch(v, MotionEvent.ACTION_MOVE, 10 + 5000, 10 + 5000);
        // A move far past the screen is clamped so that the view's right and bottom sides meet the
        // screen edges.
        assertEquals(activity.screenWidth - w, v.getX(), 0.01f);
        assertEquals(activity.screenHeight - h, v.getY(), 0.01f);
        touch(v, MotionEvent.ACTION_MOVE, 10 - 5000, 10 - 5000);
        // A move far in the negative direction is clamped at the origin.
        assertEquals(0f, v.getX(), 0.01f);
        assertEquals(0f, v.getY(), 0.01f);

        // Dragged right and down, nearer the right edge than the top or the bottom: snaps right.
        touch(v, MotionEvent.ACTION_MOVE, 10 + activity.screenWidth - w - 20, 10 + activity.screenHeight / 2f);
        // The view sits 20 px short of the right edge and halfway down the screen. Release moves x
        // by those 20 px to screenWidth - w and leaves y at screenHeight / 2, and the up event is
        // consumed.
        assertTrue(touch(v, MotionEvent.ACTION_UP, 0, 0));
        assertEquals(activity.screenWidth - w, v.getX(), 0.01f);
        assertEquals(activity.screenHeight / 2f, v.getY(), 0.01f);
        // Any posted click handling runs here, and the drag must not count as a click.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a drag is no click", 0, clicks[0]);

        // A tap: no move; the view stays and its click fires.
        touch(v, MotionEvent.ACTION_DOWN, 5, 5);
        touch(v, MotionEvent.ACTION_UP, 5, 5);
        shadowOf(Looper.getMainLooper()).idle();
        // The tap's click is counted once the looper runs, and the view keeps its snapped x.
        assertEquals(1, clicks[0]);
        assertEquals(activity.screenWidth - w, v.getX(), 0.01f);
    }
}
