/*
 * Forwards the activity's pause and resume to IronSource.onPause and IronSource.onResume, so the
 * SDK follows the activity lifecycle; the other lifecycle events do nothing.
 */
package adapter;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;
import com.yk.e.object.LifeListener;

public final class IronSourceLifeListener implements LifeListener {
    public final Activity activity;
    public IronSourceLifeListener(Activity activity){this.activity = activity;}
    public final void onCreate(Bundle bundle){}
    public final void onDestroy(){}
    public final void onPause(){IronSource.onPause(this.activity);}
    public final void onResume(){IronSource.onResume(this.activity);}
    public final void onStart(){}
    public final void onStop(){}
}
