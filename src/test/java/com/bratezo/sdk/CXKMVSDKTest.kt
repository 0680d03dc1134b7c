/*
 * Tests the CXKMVSDK facade against a MovieApiServer, started once per class from
 * stubs/data/movies.json. A throwaway HttpServer supplies broken replies. Before each test, setUp
 * initialises the SDK with the application context and fetches the config, whose api.base_url
 * names that server. The call helper turns the SDK's success and failure callbacks into a blocking
 * result with a 10 s limit. The failure helper turns an expected failure into its message. Some
 * tests use reflection to clear private static fields and get back to an uninitialised state.
 */
package com.bratezo.sdk

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.bratezo.sdk.pri.BRATEZOConfig
import com.bratezo.sdk.pri.BRATEZOConfigs
import com.bratezo.sdk.pri.BRATEZONetworkAPIQuick
import com.bratezo.sdk.pri.CXKMVAPIConfig
import com.bratezo.sdk.pub.BRATEZOFilmType
import com.bratezo.sdk.pub.BRATEZOSubtitleModel
import com.bratezo.sdk.pub.BRATEZOTool
import com.bratezo.sdk.pub.CXKMVSDK
import com.bratezo.sdk.pub.CXKMVTVContentModel
import com.sun.net.httpserver.HttpServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowProcess
import server.MovieApiServer
import java.io.File
import java.net.InetSocketAddress
import java.util.Locale
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class CXKMVSDKTest {

    companion object {
        /**
         * The companion holds state shared by all tests. The server is started once before the
         * first test and stopped after the last.
         */
        lateinit var server: MovieApiServer
        lateinit var configUrl: String

        @BeforeClass @JvmStatic
        fun startServer() {
            // Port 0 lets the server pick a free port, which port() reads back for the config URL.
            server = MovieApiServer(0, "stubs/data/movies.json")
            configUrl = "http://127.0.0.1:${server.port()}/sdk.config"
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val context: Context = RuntimeEnvironment.getApplication()

    /** Runs one SDK call and waits for its success value, or throws its failure. */
    private fun <T> call(block: ((T) -> Unit, (Exception) -> Unit) -> Unit): T {
        val result = CompletableFuture<T>()
        // Either callback may run on any thread, and the future hands the result back to the test
        // thread.
        block({ result.complete(it) }, { result.completeExceptionally(it) })
        // get waits up to 10 s and throws TimeoutException if neither callback runs. An
        // ExecutionException from completeExceptionally is unwrapped, so the test sees the SDK's
        // own exception. The cause is never null, because the failure lambda only receives a
        // non-null Exception.
        return try { result.get(10, TimeUnit.SECONDS) } catch (e: java.util.concurrent.ExecutionException) { throw e.cause!! }
    }

    private fun failure(block: ((Any?) -> Unit, (Exception) -> Unit) -> Unit): String? =
        try { call(block); null } catch (e: Exception) { e.message }

    @Before
    fun setUp() {
        CXKMVSDK.init(context)
        // The value is ignored. The call only makes sure the config is in place before the test
        // body runs.
        call<String?> { ok, _ -> CXKMVSDK.fetchConfig(configUrl) { ok(it) } }
    }

    @Test
    fun readmeExample() {
        CXKMVSDK.init(context)
        val json = call<String?> { ok, _ -> CXKMVSDK.fetchConfig(configUrl) { ok(it) } }
        println("config: $json")
        CXKMVSDK.auth(success = { println("auth ok") }, failure = { e -> println(e.message) })
        val found = call { ok, fail -> CXKMVSDK.search("river", success = ok, failure = fail) }
        assertEquals(listOf("River Run", "The Quiet River"), found.contents.map { it.title })
        val movie = call { ok, fail -> CXKMVSDK.movieDetail("m1", success = ok, failure = fail) }
        assertEquals(listOf("HD 1080p", "SD 720p", "N/A"), movie.qualitys.map { it.title })
    }

    @Test
    fun fetchConfigPointsTheSdkAtTheServerAndTheKeyCheckStaysInForce() {
        // A fresh configs instance runs the key-file check again.
        BRATEZOConfigs::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // Clearing Robolectric's record of killed processes means wasKilled below reflects only
        // this test.
        ShadowProcess.clearKilledProcesses()
        val json = call<String?> { ok, _ -> CXKMVSDK.fetchConfig(configUrl) { ok(it) } }
        assertEquals("http://127.0.0.1:${server.port()}/", JSONObject(json!!).getJSONObject("api").getString("base_url"))
        // No key file ships, so the check ends the process (recorded by Robolectric).
        val deadline = System.currentTimeMillis() + 5000
        // This polls every 20 ms for up to 5 s, because the kill happens after fetchConfig has
        // already returned.
        while (!ShadowProcess.wasKilled(android.os.Process.myPid()) && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()))
        // A fetch from a port with nothing answering reports null through the same single
        // callback.
        assertNull(call<String?> { ok, _ -> CXKMVSDK.fetchConfig("http://127.0.0.1:1/sdk.config") { ok(it) } })
    }

    @Test
    fun callBeforeInitThrows() {
        // setUp has already initialised the SDK, so the private static context is cleared by hand
        // to reach the uninitialised state in which getContext throws IllegalStateException.
        CXKMVSDK::class.java.getDeclaredField("applicationContext").apply { isAccessible = true }.set(null, null)
        val e = runCatching { CXKMVSDK.getContext() }.exceptionOrNull()
        assertTrue(e is IllegalStateException)
    }

    @Test
    fun authAndFetchAll() {
        call<Unit> { ok, fail -> CXKMVSDK.auth(success = { ok(Unit) }, failure = fail) }
        val all = call { ok, fail -> CXKMVSDK.fetchAll(pageSize = 2, type = BRATEZOFilmType.MOVIE, orderby = "rate", success = ok, failure = fail) }
        // pageSize 2, ordered by rate, yields m3 before m1.
        assertEquals(listOf("m3", "m1"), all.recommends.map { it.id })
        assertEquals(3, all.filters.genres.size)
        val french = call { ok, fail -> CXKMVSDK.fetchAll(country = "FR", genre = "Comedy", success = ok, failure = fail) }
        // With a country and a genre, the recommendations mix movie and TV entries, so each id is
        // paired with its film type.
        assertEquals(listOf("m2" to BRATEZOFilmType.MOVIE, "t2" to BRATEZOFilmType.TV), french.recommends.map { it.id to it.filmType })
    }

    @Test
    fun movieAndTvDetails() {
        val movie = call { ok, fail -> CXKMVSDK.movieDetail("m1", success = ok, failure = fail) }
        assertEquals(BRATEZOFilmType.MOVIE, movie.type)
        assertEquals(listOf("Ann Lee", "Tom Hart"), movie.stars.map { it.title })
        assertEquals(listOf("m3"), movie.relations.single().recommends.map { it.id })
        val tv = call { ok, fail -> CXKMVSDK.tvDetail("t1", success = ok, failure = fail) }
        assertEquals(listOf("Season 1", "Season 2"), tv.seasons.map { it.title })
        assertEquals(listOf("More shows", "Movies you may like"), tv.relations.map { it.name })
        val film = call { ok, fail -> CXKMVSDK.filmDetail("t2", BRATEZOFilmType.TV, success = ok, failure = fail) }
        assertEquals("Paris Nights", (film as CXKMVTVContentModel).title)
        // filmDetail rejects ALL through its failure callback. subtitle, by contrast, throws
        // IllegalArgumentException straight away, as the last check in the next test shows.
        assertEquals("Invalid film type", failure { ok, fail -> CXKMVSDK.filmDetail("t2", BRATEZOFilmType.ALL, ok, fail) })
        assertEquals("movie zz not found", failure { ok, fail -> CXKMVSDK.movieDetail("zz", ok, fail) })
    }

    @Test
    fun seasonsAndEpisodes() {
        val season = call { ok, fail -> CXKMVSDK.tvSeasonInfo("t1s1", success = ok, failure = fail) }
        assertEquals("t1s1" to listOf(1, 2), season.id to season.episodes.map { it.order })
        val urls = call { ok, fail -> CXKMVSDK.tvEpisodeUrl("t1s1e1", success = ok, failure = fail) }
        assertEquals(listOf("HD", "SD"), urls.map { it.getShortTitle() })
    }

    @Test
    fun subtitlesAndTheirDownload() {
        val subs = call { ok, fail -> CXKMVSDK.subtitle("m1", BRATEZOFilmType.MOVIE, success = ok, failure = fail) }
        assertEquals(listOf("en", "fr"), subs.map { it.lShort })
        // Deleting the cached file first makes this download really hit the server, even if an
        // earlier run left the file behind.
        File(BRATEZOTool.getInstance().subtitlePath, "m1.en.srt").delete()
        val file = call { ok, fail -> CXKMVSDK.downloadSubtitle(subs[0], success = ok, failure = fail) }
        assertTrue(file.readText().contains("Where does the river go?"))
        // Cached now: a URL that can't answer is not asked.
        assertEquals(file, call { ok, fail -> CXKMVSDK.downloadSubtitle(subs[0].copy(sub = "http://127.0.0.1:1/x.zip"), ok, fail) })
        assertEquals("name or url is empty", failure { ok, fail -> CXKMVSDK.downloadSubtitle(subs[0].copy(name = ""), ok, fail) })
        // A new name plus an altered URL misses the cache, and the server's error surfaces with
        // the message "Not Found".
        assertEquals("Not Found", failure { ok, fail -> CXKMVSDK.downloadSubtitle(subs[0].copy(name = "none.srt", sub = subs[0].sub + "x"), ok, fail) })
        assertTrue(runCatching { CXKMVSDK.subtitle("m1", BRATEZOFilmType.ALL) }.exceptionOrNull() is IllegalArgumentException)
    }

    @Test
    fun unparsableBodyIsAParsingError() {
        val garbage = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            // HttpServer routes each request to the longest matching context, so every path
            // without its own context gets the 8-byte body "not json".
            createContext("/") { it.sendResponseHeaders(200, 8); it.responseBody.use { o -> o.write("not json".toByteArray()) } }
            val nullData = """{"status":200,"msg":"","data":null}""".toByteArray()
            for (path in listOf("/api/movie/info", "/api/tv/info")) createContext(path) { it.sendResponseHeaders(200, nullData.size.toLong()); it.responseBody.use { o -> o.write(nullData) } }
            start()
        }
        // Replacing the shared config points every later call at the garbage server. This holds
        // until the next setUp fetches the real config again.
        BRATEZOConfigs.getInstanceFromSdk().config = BRATEZOConfig(CXKMVAPIConfig("http://127.0.0.1:${garbage.address.port}/"))
        assertEquals("Parsing failed", failure { ok, fail -> CXKMVSDK.search("x", success = ok, failure = fail) })
        // A detail whose data is null, not an object
        assertEquals("Parsing failed", failure { ok, fail -> CXKMVSDK.movieDetail("m1", ok, fail) })
        assertEquals("Parsing failed", failure { ok, fail -> CXKMVSDK.tvDetail("t1", ok, fail) })
        garbage.stop(0)
    }

    @Test
    fun buildSourceQualitiesRules() {
        fun titles(json: String) = BRATEZONetworkAPIQuick.buildSourceQualities(JSONObject(json)).map { it.title to it.playUrl }
        // An "hd" link becomes "HD 1080p", and a "235" value equal to that link adds nothing.
        assertEquals(listOf("HD 1080p" to "a"), titles("""{"hd":{"link":"a"},"235":"a"}"""))
        // An "sd" link becomes "SD 720p". With an empty "235", the cflink value is listed as
        // "N/A".
        assertEquals(listOf("SD 720p" to "s", "N/A" to "u"), titles("""{"sd":{"link":"s"},"235":"","cflink":"u"}"""))
        // An empty hd link is dropped. A non-empty "235" becomes the single "N/A" entry, and
        // cflink is then not listed.
        assertEquals(listOf("N/A" to "b"), titles("""{"hd":{"link":""},"235":"b","cflink":"c"}"""))
        assertEquals(emptyList<Pair<String, String>>(), titles("{}"))
    }

    @Test
    fun chooseDefaultSubtitle() {
        val en1 = BRATEZOSubtitleModel(lShort = "en", name = "1")
        val en2 = BRATEZOSubtitleModel(lShort = "EN", name = "2")
        val fr = BRATEZOSubtitleModel(lShort = "fr", name = "3")
        val de = BRATEZOSubtitleModel(lShort = "de", name = "4")
        // Locale.setDefault changes the whole JVM default, which is what chooseDefaultSubtitle is
        // shown to follow.
        Locale.setDefault(Locale.FRANCE)
        // With a French default locale, fr is chosen over en1 even though en1 comes first.
        assertEquals(fr, BRATEZOTool.chooseDefaultSubtitle(listOf(en1, fr)))
        Locale.setDefault(Locale.JAPAN)
        // With a Japanese default locale, nothing matches the locale. Out of en1, de and en2 the
        // pick is en2, whose code is upper case, and from de and fr the first entry, de, is
        // picked.
        assertEquals(en2, BRATEZOTool.chooseDefaultSubtitle(listOf(en1, de, en2)))
        assertEquals(de, BRATEZOTool.chooseDefaultSubtitle(listOf(de, fr)))
        // An empty list yields null.
        assertNull(BRATEZOTool.chooseDefaultSubtitle(emptyList()))
    }
}
