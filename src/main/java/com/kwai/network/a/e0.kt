package com.kwai.network.a

/**
 * The switch service, looked up through ServiceManager: a(key, default) gives the switch value.
 */
interface e0 {
    fun a(key: d5, def: Boolean): Boolean
}
