package adnetwork;

import android.view.View;
import android.view.ViewGroup;

/**
 * Frees an ad view from the parent it was last added to, so that it can be handed to the app
 * again, or let go when the ad is released.
 */
public final class AdRegistry {

    public static void removeFromParent(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
