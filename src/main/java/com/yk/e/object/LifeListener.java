package com.yk.e.object;

import android.os.Bundle;

/**
 * The host activity's lifecycle, as Constant.addFragmentListener forwards it.
 */
public interface LifeListener {
    void onCreate(Bundle bundle);

    void onStart();

    void onResume();

    void onPause();

    void onStop();

    void onDestroy();
}
