/*
 * Holds the SDK's global settings, error codes and config file names, and a way to follow an
 * activity's lifecycle without subclassing it. addFragmentListener adds a fragment with no view to
 * the activity. The framework then drives that fragment through the activity's lifecycle, and each
 * fragment callback calls super before forwarding to the LifeListener.
 */
package com.yk.e.util;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;

import com.yk.e.object.LifeListener;

public final class Constant {
    public static boolean debugFlag = false;

    /**
     * Base address of the SDK's ad server; the system property yk.commonApi points it elsewhere.
     */
    public static String commonApi = System.getProperty("yk.commonApi", "http://127.0.0.1:8091/");

    /**
     * SDK-side failure codes; MainSDK reports ERR_NET when the reply is empty, unreachable or not
     * valid JSON.
     */
    public static final int ERR_NET = -1;
    public static final int ERR_NO_SOURCE = -2;
    public static final int ERR_LOAD = -3;
    public static final int ERR_SHOW = -4;

    /**
     * Forwards the activity's lifecycle to the listener through a headless fragment.
     */
    public static void addFragmentListener(Activity activity, LifeListener listener) {
        LifeFragment fragment = new LifeFragment();
        fragment.listener = listener;
        // commitAllowingStateLoss lets this run even after the activity has saved its state, where
        // commit would throw IllegalStateException.
        activity.getFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    public static final class LifeFragment extends Fragment {
        public LifeListener listener;

        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // When the framework recreates this fragment, it uses the no-arg constructor and does
            // not restore listener, so the null checks keep a recreated fragment silent.
            if (listener != null) listener.onCreate(bundle);
        }

        @Override
        public void onStart() {
            super.onStart();
            if (listener != null) listener.onStart();
        }

        @Override
        public void onResume() {
            super.onResume();
            if (listener != null) listener.onResume();
        }

        @Override
        public void onPause() {
            super.onPause();
            if (listener != null) listener.onPause();
        }

        @Override
        public void onStop() {
            super.onStop();
            if (listener != null) listener.onStop();
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (listener != null) listener.onDestroy();
        }
    }

    /** Folder under the app's external files holding the debug switches (adnetwork.BdConfigManager), and the file. */
    public static final String PATH_BD_CONFIG = "ykconfig";
    public static final String fileBdConfig = "bd_config.txt";
}
