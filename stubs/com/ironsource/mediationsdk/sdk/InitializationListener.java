// Stand-in for the IronSource (LevelPlay) SDK, which can't be had here: end of init.
package com.ironsource.mediationsdk.sdk;

public interface InitializationListener {
    void onInitializationComplete();
}
