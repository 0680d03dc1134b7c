package com.kwai.network.a

/**
 * An evaluable expression: dh, and the ih reference tokens.
 */
interface ah {
    fun a(env: zg, item: Any?): Any?
}
