package com.kwai.network.a

/**
 * The switch service, looked up through ServiceManager: getBoolean(key, default) gives the switch value.
 */
interface SwitchService {
    fun getBoolean(key: SwitchKey, def: Boolean): Boolean
}
