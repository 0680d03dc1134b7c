/*
 * Forwards an activity's pause and resume to IronSource's static onPause and onResume for the
 * activity given at construction; the start, create, stop and destroy events are ignored.
 */
package ads.interstitial;

import android.app.Activity;
import android.os.Bundle;

import com.ironsource.mediationsdk.IronSource;
import com.yk.e.object.LifeListener;

public final class IronSourceLifeListener implements LifeListener {

    /**
     * Held for the listener's whole life and passed to every IronSource call.
     */
    public final Activity activity;

    public IronSourceLifeListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onPause() {
        IronSource.onPause(activity);
    }

    @Override
    public void onResume() {
        IronSource.onResume(activity);
    }

    @Override
    public void onStart() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

    }

    @Override
    public void onStop() {

    }

    @Override
    public void onDestroy() {

    }

}
