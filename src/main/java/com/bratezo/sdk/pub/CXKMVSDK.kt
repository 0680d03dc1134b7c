/*
 * Gives the host app, Java callers included, one static entry point into the SDK's network layer.
 * init stores a context that getContext returns, and getContext throws until init has run. Each
 * fetch method hands its arguments to BRATEZONetworkAPIQuick and adapts the callbacks. A success
 * result is passed straight through, and a BRATEZOError becomes an Exception that carries only its
 * message. Every callback is optional, so an omitted one silently drops that outcome.
 */
package com.bratezo.sdk.pub

import android.content.Context
import com.bratezo.sdk.pri.BRATEZOError
import com.bratezo.sdk.pri.BRATEZONetworkAPIQuick
import java.io.File

object CXKMVSDK {
    // 全局 Application Context
    private var applicationContext: Context? = null

    /**
     * 初始化 SDK（必须在使用前调用）
     */
    @JvmStatic
    fun init(context: Context) {
        // Stores the application context rather than the one passed in, so this singleton never
        // holds a shorter-lived context such as an Activity.
        applicationContext = context.applicationContext
    }

    /**
     * 获取应用上下文
     */
    @JvmStatic
    fun getContext(): Context {
        return applicationContext
            ?: throw IllegalStateException("CXKMVSDK not initialized, call CXKMVSDK.init(context) first")
    }

    /**
     * Passes url through unchanged, null included, and forwards whatever string the loader
     * reports, which may itself be null.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchConfig(url: String? = null, completion: ((String?) -> Unit)? = null) {
        BRATEZONetworkAPIQuick.loadConfig(url) { result ->
            completion?.invoke(result)
        }
    }

    @JvmStatic
    fun auth(success: (() -> Unit)? = null, failure: ((Exception) -> Unit)? = null) {
        // If the error handed back is null, failure still fires, with an Exception whose message
        // is null.
        BRATEZONetworkAPIQuick.fetchAuth(
            success = { success?.invoke() },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    /**
     * With the defaults, this requests page 1 with 30 items and no filters. Null type and filter
     * values are forwarded as null.
     */
    @JvmStatic
    @JvmOverloads
    fun fetchAll(
        page: Int = 1,
        pageSize: Int = 30,
        type: BRATEZOFilmType? = null,
        genre: String? = null,
        country: String? = null,
        release: String? = null,
        orderby: String? = null,
        success: ((CXKMVAPIAllDatas) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.fetchAllDatas(
            page,
            pageSize,
            type,
            genre,
            country,
            release,
            orderby,
            success = { result -> success?.invoke(result) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    /**
     * A null keyword is forwarded as is, and page and pageSize default to 1 and 30, the same as in
     * fetchAll.
     */
    @JvmStatic
    @JvmOverloads
    fun search(
        keyword: String? = null,
        page: Int = 1,
        pageSize: Int = 30,
        success: ((CXKMVAPISearchDatas) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.searchKeyword(
            keyword,
            page,
            pageSize,
            success = { result -> success?.invoke(result) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    @JvmStatic
    fun movieDetail(
        id: String,
        success: ((BRATEZOMovieContentModel) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.fetchMovieInfo(
            id,
            success = { model -> success?.invoke(model) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    @JvmStatic
    fun tvDetail(
        id: String,
        success: ((CXKMVTVContentModel) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.fetchTvInfo(
            id,
            success = { model -> success?.invoke(model) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    @JvmStatic
    fun tvSeasonInfo(
        id: String,
        success: ((CXKMVTVSeasonModel) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.fetchTvSeasonInfo(
            id,
            success = { model -> success?.invoke(model) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    /**
     * Resolves an episode id to its list of quality options, each of which pairs a title with a
     * play URL.
     */
    @JvmStatic
    fun tvEpisodeUrl(
        id: String,
        success: ((List<BRATEZOSourceQualityModel>) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.fetchTvEpisodeUrl(
            id,
            success = { list -> success?.invoke(list) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    @JvmStatic
    fun subtitle(
        id: String,
        type: BRATEZOFilmType,
        success: ((List<BRATEZOSubtitleModel>) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.fetchSubtitles(
            id,
            type,
            success = { list -> success?.invoke(list) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    /**
     * Hands the whole subtitle model to the downloader and reports the resulting File through
     * success.
     */
    @JvmStatic
    fun downloadSubtitle(
        model: BRATEZOSubtitleModel,
        success: ((File) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        BRATEZONetworkAPIQuick.downloadSubtitleAsync(
            model,
            success = { file -> success?.invoke(file) },
            error = { error -> failure?.invoke(Exception(error?.message)) }
        )
    }

    @JvmStatic
    fun filmDetail(
        id: String,
        type: BRATEZOFilmType,
        success: ((BRATEZOBaseContentModel) -> Unit)? = null,
        failure: ((Exception) -> Unit)? = null
    ) {
        // 统一用 BRATEZOBaseContentModel 回调，按类型分发
        val successWrapper: (BRATEZOBaseContentModel) -> Unit = { model -> success?.invoke(model) }
        // One handler typed on the base model serves both fetches, since a function taking
        // BRATEZOBaseContentModel is accepted where one for the movie or TV model is expected.
        val failureWrapper: (BRATEZOError?) -> Unit = { error -> failure?.invoke(Exception(error?.message)) }

        // MOVIE goes to fetchMovieInfo and TV goes to fetchTvInfo, and both report through the
        // same two wrappers. Any other BRATEZOFilmType fails at once with code -1 and makes no
        // network call.
        when (type) {
            BRATEZOFilmType.MOVIE -> {
                BRATEZONetworkAPIQuick.fetchMovieInfo(id, successWrapper, failureWrapper)
            }
            BRATEZOFilmType.TV -> {
                BRATEZONetworkAPIQuick.fetchTvInfo(id, successWrapper, failureWrapper)
            }
            else -> {
                // This runs on the caller's thread before filmDetail returns. failureWrapper keeps
                // only the message, so the -1 code is lost.
                failureWrapper(BRATEZOError(-1, "Invalid film type"))
            }
        }
    }

}
