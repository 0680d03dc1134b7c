// Stand-in for the Vungle SDK, which can't be had here: outcome of init.
package com.vungle.ads;

public interface InitializationListener {
    void onSuccess();

    void onError(VungleError error);
}
