// Stand-in for the AnyThink (TopOn) SDK, which can't be had here: why a load or play failed.
package com.anythink.core.api;

public class AdError {
    private final String desc;

    public AdError(String desc) {
        this.desc = desc;
    }

    @Override
    public String toString() {
        return desc;
    }
}
