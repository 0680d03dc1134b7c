package com.kwai.network.a

import android.util.Log

object bc {
    fun a(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
