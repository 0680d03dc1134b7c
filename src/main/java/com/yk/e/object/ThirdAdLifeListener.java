package com.yk.e.object;

import android.os.Bundle;

/**
 * A LifeListener for third-party ads that ignores every event; subclasses override the ones they
 * need.
 */
public class ThirdAdLifeListener implements LifeListener {
    @Override
    public void onCreate(Bundle bundle) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
