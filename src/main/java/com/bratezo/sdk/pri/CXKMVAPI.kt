package com.bratezo.sdk.pri

/**
 * The API's endpoints. Each case carries its request params; the base address is read from the
 * live config, so it follows the last config that fetchConfig loaded.
 */
sealed class CXKMVAPI(private val params: Map<String, Any>) {

    enum class Method { GET, POST }

    class Auth(params: Map<String, Any>) : CXKMVAPI(params)
    class All(params: Map<String, Any>) : CXKMVAPI(params)
    class Search(params: Map<String, Any>) : CXKMVAPI(params)
    class MovieInfo(params: Map<String, Any>) : CXKMVAPI(params)
    class TVInfo(params: Map<String, Any>) : CXKMVAPI(params)
    class TVSeasonInfo(params: Map<String, Any>) : CXKMVAPI(params)
    class TVEpisodeUrl(params: Map<String, Any>) : CXKMVAPI(params)
    class Subtitle(params: Map<String, Any>) : CXKMVAPI(params)

    /** Relative and already encoded; request() adds it to the base URL segment by segment. */
    fun path(): String = when (this) {
        is Auth -> "api/auth"
        is All -> "api/all"
        is Search -> "api/search"
        is MovieInfo -> "api/movie/info"
        is TVInfo -> "api/tv/info"
        is TVSeasonInfo -> "api/tv/season"
        is TVEpisodeUrl -> "api/tv/episode"
        is Subtitle -> "api/subtitle"
    }

    /** Auth and Subtitle are posted as JSON, which keeps Subtitle's Int type a number. */
    fun method(): Method = when (this) {
        is Auth, is Subtitle -> Method.POST
        else -> Method.GET
    }

    fun params(): Map<String, Any>? = params

    companion object {
        fun baseUrl(): String = BRATEZOConfigs.getInstanceFromSdk().config.api.baseUrl

        fun headers(): Map<String, String>? = mapOf("Content-Type" to "application/json")
    }
}
