/*
 * Exercises NetIdcManager's static host state. That state is a list of hosts per key whose first
 * entry is the main host, the host currently in use per key, and a feature switch read from
 * SwitchService and cached in netIdcEnabled. The tests write those maps and flags directly. reset
 * clears them after each test because they outlive the test instance.
 */
package com.kwai.network.a

import com.kuaishou.commercial.utility.ioc.ServiceManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetIdcManagerTest {
    @Suppress("UNCHECKED_CAST")
    private val hosts = NetIdcManager.getHostListMap() as MutableMap<String, List<String>>
    private val using = NetIdcManager.getCurrentUsingHostMap()

    @After
    fun reset() {
        hosts.clear()
        using.clear()
        NetIdcManager.initialized = false
        NetIdcManager.context = null
        NetIdcManager.netIdcEnabled = null
        ServiceManager.register(SwitchService::class.java, null)
    }

    @Test
    fun switchesBackToMainHostThatAnswers() {
        hosts["api"] = listOf("127.0.0.1", "backup.test")
        using["api"] = "backup.test"
        assertFalse(NetIdcManager.isReady())
        NetIdcManager.initialized = true
        NetIdcManager.context = RuntimeEnvironment.getApplication()
        assertTrue(NetIdcManager.isReady())
        assertTrue(NetIdcManager.tryBack2MainHost("api"))
        // Once switched back, getHost returns the key's current host rather than the URL's host.
        assertEquals("127.0.0.1", NetIdcManager.getHost("api", "https://backup.test/v1"))
    }

    @Test
    fun keepsCurrentHostWhenMainIsSameUnreachableOrEmpty() {
        hosts["api"] = listOf("main.invalid")
        using["api"] = "main.invalid"
        assertTrue(NetIdcManager.tryBack2MainHost("api")) // same host: not probed
        using["api"] = "backup.test"
        // A main host that does not answer leaves the backup in use and returns false.
        assertFalse(NetIdcManager.tryBack2MainHost("api"))
        hosts["api"] = emptyList()
        // An empty host list also returns false, and the current host stays as it was.
        assertFalse(NetIdcManager.tryBack2MainHost("api"))
        assertEquals("backup.test", using["api"])
    }

    @Test
    fun hostFallsBackToTheUrls() {
        assertEquals("cdn.test", NetIdcManager.getHost("img", "https://cdn.test/p.png"))
        // With no host mapped for the key, the URL's own host is used. Text that has no host
        // yields null.
        assertNull(NetIdcManager.getHost("img", "no host"))
    }

    @Test
    fun featureSwitchDefaultsToEnabledAndIsReadOnceFromService() {
        assertTrue(NetIdcManager.isNetIdcEnabled())
        ServiceManager.register(SwitchService::class.java, object : SwitchService {
            override fun getBoolean(key: SwitchKey, def: Boolean) = false
        })
        // The cached value survives registering a service. Only clearing netIdcEnabled makes the
        // next call read the service again.
        assertTrue(NetIdcManager.isNetIdcEnabled())
        NetIdcManager.netIdcEnabled = null
        assertFalse(NetIdcManager.isNetIdcEnabled())
    }
}
