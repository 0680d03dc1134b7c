/*
 * Writes debug messages to the Android log under the given tag.
 */
package com.kwai.network.a

import android.util.Log

object Logger {
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
