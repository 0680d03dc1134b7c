package com.bratezo.sdk.pri

object HashCombiner {

    /** Folds one field into a running hash: (value's hash + hash) * multiplier. */
    fun combine(value: Any?, hash: Int, multiplier: Int): Int {
        return ((value?.hashCode() ?: 0) + hash) * multiplier
    }
}
