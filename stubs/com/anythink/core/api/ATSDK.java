// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: init (nothing to set up).
package com.anythink.core.api;

import android.content.Context;

public final class ATSDK {
    public static void init(Context context, String appId, String appKey) {
    }
}
