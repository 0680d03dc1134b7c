/*
 * Forwards the host's lifecycle to the MintegralNativeAdLoader's handler: pause and resume go to
 * the matching handler calls and destroy releases it, while create, start and stop do nothing. The
 * handler is read fresh on each event, so events that arrive before it is set are skipped.
 */
package ads.nativead;

import android.os.Bundle;

import com.mbridge.msdk.out.MBNativeAdvancedHandler;
import com.yk.e.object.LifeListener;

public final class NativeLifeListener implements LifeListener {

    public final MintegralNativeAdLoader owner;

    public NativeLifeListener(MintegralNativeAdLoader owner) {
        this.owner = owner;
    }

    @Override
    public void onPause() {
        MBNativeAdvancedHandler handler = MintegralNativeAdLoader.getHandler(owner);
        if (handler != null) {
            handler.onPause();
        }
    }

    @Override
    public void onDestroy() {
        MBNativeAdvancedHandler handler = MintegralNativeAdLoader.getHandler(owner);
        if (handler != null) {
            handler.release();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onResume() {
        MBNativeAdvancedHandler handler = MintegralNativeAdLoader.getHandler(owner);
        if (handler != null) {
            handler.onResume();
        }
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {

    }

}
