/*
 * Tracks, for each host key, a list of candidate hosts and the host currently in use, and switches
 * back to the first (main) host when it becomes reachable. All maps are lazily created
 * ConcurrentHashMaps reached through accessors. getHost resolves the host for a request and falls
 * back to the URL's own host, while tryBack2MainHost probes the main host and updates the current
 * one. isNetIdcEnabled caches a feature switch, and isReady requires the init flag, a context and
 * both host maps to be filled.
 */
package com.kwai.network.a

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Field names do not match accessor names: d() returns field c, and e() returns field d.
 */
object NetIdcManager {
    @JvmField
    @Volatile
    var initialized = false

    @JvmField
    var b = false

    @JvmField
    var context: Context? = null

    @JvmField
    var netIdcEnabled: Boolean? = null

    @JvmField
    val c: Lazy<Map<String, c6>> = lazy { ConcurrentHashMap<String, c6>() }

    @JvmField
    val d: Lazy<MutableMap<String, AtomicBoolean>> = lazy { ConcurrentHashMap<String, AtomicBoolean>() }

    @JvmField
    val currentUsingHostMap: Lazy<ConcurrentHashMap<String, String>> = lazy { ConcurrentHashMap<String, String>() }

    @JvmField
    val hostListMap: Lazy<Map<String, List<String>>> = lazy { ConcurrentHashMap<String, List<String>>() }

    @JvmField
    val g: Lazy<ConcurrentHashMap<String, String>> = lazy { ConcurrentHashMap<String, String>() }

    /**
     * Seeds the flag map with an "api" entry set to false when the object first loads.
     */
    init {
        e()["api"] = AtomicBoolean(false)
    }

    /**
     * The switch is read once and cached in netIdcEnabled. A missing service counts as enabled.
     */
    fun isNetIdcEnabled(): Boolean {
        if (netIdcEnabled == null) {
            val service = ServiceManager.get(SwitchService::class.java)
            netIdcEnabled = service?.getBoolean(SwitchKey.SWITCH_ENABLE_FEATURE_NET_IDC, true) ?: true
        }
        return netIdcEnabled!!
    }

    fun getCurrentUsingHostMap(): ConcurrentHashMap<String, String> {
        return currentUsingHostMap.value
    }

    fun getHostListMap(): Map<String, List<String>> {
        return hostListMap.value
    }

    fun d(): Map<String, c6> {
        return c.value
    }

    fun e(): MutableMap<String, AtomicBoolean> {
        return d.value
    }

    /**
     * Synchronized on the object so that concurrent writers run one at a time; readers use the
     * concurrent map without this lock.
     */
    @Synchronized
    fun setCurrentUsingHost(hostKey: String, host: String) {
        getCurrentUsingHostMap()[hostKey] = host
        TaskRunner.execute { }
    }

    /**
     * True only when initialized is set, context is non-null, and both host maps have entries.
     */
    fun isReady(): Boolean {
        return initialized && context != null && getHostListMap().isNotEmpty() && getCurrentUsingHostMap().isNotEmpty()
    }

    fun getMainHost(hostKey: String): String {
        val hosts = getHostListMap()[hostKey]
        // An unknown key or an empty list yields an empty string, which tryBack2MainHost treats as
        // having no main host.
        return if (hosts.isNullOrEmpty()) "" else hosts[0]
    }

    fun tryBack2MainHost(hostKey: String): Boolean {
        val mainHost = getMainHost(hostKey)
        val usingHost = getCurrentUsingHostMap()[hostKey] ?: ""
        val isSameHost = TextUtils.equals(usingHost, mainHost)
        var pingSuccess = false
        // With main "m1" and current "m2", an m1 that is reachable within 3000 ms becomes current
        // and true is returned. If m1 is already current, no probe runs and true is returned. An
        // unreachable m1 returns false. Lookup errors are printed and count as unreachable.
        if (mainHost.isNotEmpty() && !isSameHost) {
            try {
                val host = InetAddress.getByName(mainHost)
                pingSuccess = host.isReachable(3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (pingSuccess) setCurrentUsingHost(hostKey, mainHost)
        }
        Logger.debug("NetIdcManager", "tryBack2MainHost hostType = $hostKey usingHost = $usingHost mainHost = $mainHost pingSuccess = $pingSuccess")
        return pingSuccess || isSameHost
    }

    fun getHost(hostType: String, originalUrl: String): String? {
        try {
            var host = getCurrentUsingHostMap()[hostType]
            // When no host is set for hostType, the host part of originalUrl is used instead; that
            // is null when the URL has no host.
            if (host.isNullOrEmpty()) {
                host = Uri.parse(originalUrl).host
            }
            return host
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }
}
