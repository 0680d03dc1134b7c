// Stand-in for the Mintegral SDK, which can't be had here: an on/off setting.
package com.mbridge.msdk.out;

public enum MBMultiStateEnum {
    positive, negative
}
