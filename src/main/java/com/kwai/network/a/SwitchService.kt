package com.kwai.network.a

/**
 * The switch service, looked up through ServiceManager: a(key, default) gives the switch value.
 */
interface SwitchService {
    fun a(key: SwitchKey, def: Boolean): Boolean
}
