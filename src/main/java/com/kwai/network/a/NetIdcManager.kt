package com.kwai.network.a

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import com.kuaishou.commercial.utility.ioc.ServiceManager
import java.net.InetAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Field names do not match accessor names: d() returns field c, e() returns field d, c() returns
 * field f, and getCurrentUsingHostMap() returns field e.
 */
object NetIdcManager {
    @JvmField
    @Volatile
    var a = false

    @JvmField
    var b = false

    @JvmField
    var h: Context? = null

    @JvmField
    var i: Boolean? = null

    @JvmField
    val c: Lazy<Map<String, c6>> = lazy { ConcurrentHashMap<String, c6>() }

    @JvmField
    val d: Lazy<MutableMap<String, AtomicBoolean>> = lazy { ConcurrentHashMap<String, AtomicBoolean>() }

    @JvmField
    val e: Lazy<ConcurrentHashMap<String, String>> = lazy { ConcurrentHashMap<String, String>() }

    @JvmField
    val f: Lazy<Map<String, List<String>>> = lazy { ConcurrentHashMap<String, List<String>>() }

    @JvmField
    val g: Lazy<ConcurrentHashMap<String, String>> = lazy { ConcurrentHashMap<String, String>() }

    init {
        // Seeds the "api" flag in field d's map as false.
        e()["api"] = AtomicBoolean(false)
    }

    /**
     * The switch is read once and cached in i. A missing service counts as enabled.
     */
    fun a(): Boolean {
        if (i == null) {
            val service = ServiceManager.get(e0::class.java)
            i = service?.a(d5.SWITCH_ENABLE_FEATURE_NET_IDC, true) ?: true
        }
        return i!!
    }

    fun getCurrentUsingHostMap(): ConcurrentHashMap<String, String> {
        return e.value
    }

    fun c(): Map<String, List<String>> {
        return f.value
    }

    fun d(): Map<String, c6> {
        return c.value
    }

    fun e(): MutableMap<String, AtomicBoolean> {
        return d.value
    }

    /**
     * Synchronized so host updates from different threads are applied in order.
     */
    @Synchronized
    fun b(hostKey: String, host: String) {
        getCurrentUsingHostMap()[hostKey] = host
        // the class f is shadowed by the lazy field f here
        com.kwai.network.a.f.a { }
    }

    /**
     * True only when a is set, h is non-null, and both host maps have entries.
     */
    fun f(): Boolean {
        return a && h != null && c().isNotEmpty() && getCurrentUsingHostMap().isNotEmpty()
    }

    fun a(hostKey: String): String {
        val hosts = c()[hostKey]
        // The first listed host is the main one.
        return if (hosts.isNullOrEmpty()) "" else hosts[0]
    }

    /**
     * This blocks for up to 3000 ms in isReachable, so keep it off the main thread. It returns
     * true if the main host is already in use or answered the probe; on a successful probe the
     * main host becomes current.
     */
    fun tryBack2MainHost(hostKey: String): Boolean {
        val mainHost = a(hostKey)
        val usingHost = getCurrentUsingHostMap()[hostKey] ?: ""
        val isSameHost = TextUtils.equals(usingHost, mainHost)
        var pingSuccess = false
        if (mainHost.isNotEmpty() && !isSameHost) {
            try {
                val host = InetAddress.getByName(mainHost)
                pingSuccess = host.isReachable(3000)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (pingSuccess) b(hostKey, mainHost)
        }
        bc.a("NetIdcManager", "tryBack2MainHost hostType = $hostKey usingHost = $usingHost mainHost = $mainHost pingSuccess = $pingSuccess")
        return pingSuccess || isSameHost
    }

    /**
     * The current host for the type wins. Otherwise the host is taken from the URL itself. It
     * returns null if parsing throws or the URL has no host.
     */
    fun a(hostType: String, originalUrl: String): String? {
        try {
            var host = getCurrentUsingHostMap()[hostType]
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
