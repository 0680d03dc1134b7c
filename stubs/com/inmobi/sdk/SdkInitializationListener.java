// Stand-in for the InMobi SDK, which can't be had here: end of init.
package com.inmobi.sdk;

public interface SdkInitializationListener {
    /** error is null on success. */
    void onInitializationComplete(Error error);
}
