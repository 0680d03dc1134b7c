package com.kwai.network.a

import android.util.Log

object Logger {
    fun a(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
