/*
 * Wraps the SDK's remote endpoints in callback-style fetchers for config, movie and TV details,
 * episode sources, search, catalogue listings, auth and subtitles. Each fetcher sends a CXKMVAPI
 * target through BRATEZONetworkAPI.request and passes the raw bytes to decode, which parses them
 * into a result model with one shared Gson and accepts only status 200. The payload is then
 * reshaped and handed to the success callback. Any transport, status or parse failure goes to the
 * error callback instead. Detail payloads carry the item as a JSON string inside their data field,
 * so it is parsed a second time, and its playback links become quality entries through
 * buildSourceQualities. Subtitles arrive as a zip that is fetched off the calling thread and
 * unpacked into the subtitle folder.
 */
package com.bratezo.sdk.pri

import android.util.Log
import com.bratezo.sdk.pub.CXKMVAPIAllDatas
import com.bratezo.sdk.pub.CXKMVAPISearchDatas
import com.bratezo.sdk.pub.CXKMVAPISearchResult
import com.bratezo.sdk.pub.BRATEZOAllDatasResult
import com.bratezo.sdk.pub.BRATEZOBaseContentModel
import com.bratezo.sdk.pub.BRATEZOContentRelatedModel
import com.bratezo.sdk.pub.BRATEZODetailResult
import com.bratezo.sdk.pub.BRATEZOFilmType
import com.bratezo.sdk.pub.BRATEZOMovieContentModel
import com.bratezo.sdk.pub.BRATEZORecommendModel
import com.bratezo.sdk.pub.BRATEZOSourceQualityModel
import com.bratezo.sdk.pub.BRATEZOStarModel
import com.bratezo.sdk.pub.BRATEZOSubtitleModel
import com.bratezo.sdk.pub.BRATEZOSubtitleResult
import com.bratezo.sdk.pub.CXKMVTVContentModel
import com.bratezo.sdk.pub.CXKMVTVEpisodeResult
import com.bratezo.sdk.pub.CXKMVTVSeasonModel
import com.bratezo.sdk.pub.CXKMVTVSeasonResult
import com.bratezo.sdk.pub.BRATEZOTool
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import org.json.JSONObject
import java.io.File
import java.util.ArrayList
import java.util.concurrent.Executors
import java.util.zip.ZipFile

/**
 * Every member sits in the companion object, so callers use these functions through the class name
 * and never create an instance.
 */
internal class BRATEZONetworkAPIQuick {

    companion object {
        private const val TAG: String = "BRATEZONetworkAPIQuick"
        /**
         * One Gson instance serves every parse in this class. Gson instances are thread-safe, so
         * network callbacks can share it.
         */
        private val gson: Gson = Gson()

        /**
         * Turns response bytes into a Success or Failure. Null bytes become an empty string, which
         * Gson reads as null, so they give Failure(-1, ""). A body with status 404 and msg "x"
         * gives Failure(404, "x"). JSON that does not match the type throws and is reported as the
         * shared parsing error.
         */
        private inline fun <reified T : BRATEZOResultBaseModel> decode(bytes: ByteArray?, type: Class<T>): BRATEZOResult<T> {
            // String(bytes) uses the platform default charset, which is UTF-8 on Android.
            val jsonString = bytes?.let { String(it) } ?: ""
            return try {
                val data = gson.fromJson(jsonString, type)
                // Only status 200 counts as success. Any other status, or a body that parsed to
                // null, is turned into an error that carries the server's status and msg when they
                // exist.
                if (data?.status == 200) BRATEZOResult.Success(data) else
                    BRATEZOResult.Failure(BRATEZOError(data?.status ?: -1, data?.msg ?: ""))
            } catch(error: Exception) {
                // The exception itself is discarded, so callers see only the generic parsing
                // error.
                BRATEZOResult.Failure(getParsingError())
            }
        }

        /**
         * Fetches the remote config, which is served as base64 text. A null url falls back to the
         * built-in default address. On success the decoded JSON text is passed to completion. Any
         * failure while fetching, decoding or parsing passes null and leaves the stored config
         * untouched.
         */
        fun loadConfig(url: String?, completion: ((String?) -> Unit)?) {
            val trueURL = url ?: "https://config.example/sdk_0.0.5.config"
            BRATEZONetworkAPI.get(trueURL, null, { bytes ->
                try {
                    // Null bytes become an empty string. The text is trimmed so surrounding
                    // whitespace does not reach the base64 decoder.
                    val config = String(bytes ?: ByteArray(0)).trim()
                    val configData = BRATEZOCrypto.base64Decode(config)
                    val configModel = gson.fromJson(configData, BRATEZOConfig::class.java)
                    // The parsed config is persisted to the cache first and then made the active
                    // config, so later reads of BRATEZOConfigs see the new values right away.
                    BRATEZOCaches.getInstanceFromSdk().saveConfig(configModel)

                    BRATEZOConfigs.getInstanceFromSdk().config = configModel

                    Log.d(TAG, "Network:Parse:Parse Data:\nurl:$trueURL\nconfig: ${configModel}")
                    // completion receives the decoded JSON text rather than the model. Callers
                    // that need the parsed object read it from BRATEZOConfigs.
                    completion?.invoke(configData) ?: completion?.invoke(null)
                } catch(error: Exception) {
                    Log.e(TAG, "Network:Parse:Parse Fails:\nurl:$trueURL\nerror: ${error.message}")
                    completion?.invoke(null)
                }
            }, { error ->
                Log.e(TAG, "Network:Parse:Parse Fails:\nurl:$trueURL\nerror: ${error?.message}")
                completion?.invoke(null)
            })
        }

        /**
         * Loads one movie by id. The outer result's data field holds the movie itself as a JSON
         * string, and data_2 holds grouped extras: cast lists and related-content rows. The
         * callbacks run from the request's completion lambda, and each exit point returns from
         * that lambda via return@request.
         */
        fun fetchMovieInfo(id: String, success: ((BRATEZOMovieContentModel) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            BRATEZONetworkAPI.request(target = CXKMVAPI.MovieInfo(mapOf("id" to id))) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        // The detail envelope is shared with fetchTvInfo. Only its status and the
                        // data, data_2, data_3 and data_4 fields are read here and there.
                        when(val resultResult = decode(result.data, BRATEZODetailResult::class.java)) {
                            is BRATEZOResult.Success -> {
                                val successData = resultResult.data
                                // decode already rejects a null body, but this guard keeps the
                                // later field reads non-null.
                                if(successData == null) {
                                    Log.e(TAG, "Network:Parse:Parse Error ${getParsingError()}")
                                    error?.invoke(getParsingError())
                                    return@request
                                }
                                // dataString is parsed twice: once below into the movie model, and
                                // once more to collect the playback links.
                                val dataString = successData.data
                                // A null data, or one that Gson can't read as the movie, is
                                // reported as the parsing error.
                                val movie = try {
                                    gson.fromJson(JSONObject(dataString).toString(), BRATEZOMovieContentModel::class.java)
                                } catch(e: Exception) {
                                    error?.invoke(getParsingError())
                                    return@request
                                }

                                movie.type = BRATEZOFilmType.MOVIE
                                // Playback links are read from the same top-level JSON object as
                                // the movie fields, using its hd and sd link entries and its
                                // fallback keys.
                                movie.qualitys = buildSourceQualities(JSONObject(dataString))

                                val relations = mutableListOf<BRATEZOContentRelatedModel>()
                                // Each data_2 entry is a loose map from Gson. data_type says what
                                // the group holds, and its item list sits under the key "264" or,
                                // failing that, under "data".
                                successData.data_2.forEach { item ->
                                    val dataType = item["data_type"] as? String
                                    val jarray = (item["264"] as? List<*>) ?: (item["data"] as? List<*>)
                                    // Groups with no type or no list are skipped rather than
                                    // failing the whole movie.
                                    if(jarray == null || dataType == null) {
                                        return@forEach
                                    }

                                    // Type "4" fills the cast, and type "1" becomes a named
                                    // related-content row. Any other type is ignored. If several
                                    // "4" groups arrive, the last one wins.
                                    when(dataType) {
                                        "4" -> {
                                            val stars = object : TypeToken<List<BRATEZOStarModel>>() {}.type
                                            // The untyped list of maps is written back to JSON and
                                            // read again with a TypeToken, which yields properly
                                            // typed star models.
                                            movie.stars = gson.fromJson(gson.toJson(jarray), stars)
                                        }
                                        "1" -> {
                                            val item2 = BRATEZOContentRelatedModel()
                                            item2.dataType = dataType
                                            item2.name = item["name"] as? String ?: ""
                                            val type2 = object : TypeToken<List<BRATEZORecommendModel>>() {}.type
                                            // Each "1" group becomes its own row, so two
                                            // recommendation groups give two rows in the order
                                            // they arrived.
                                            val recommend = gson.fromJson<List<BRATEZORecommendModel>>(gson.toJson(jarray), type2)
                                            item2.recommends = recommend
                                            relations.add(item2)
                                        }
                                    }
                                }
                                // relations is always replaced, even when empty, so any default on
                                // the model is overwritten.
                                movie.relations = relations

                                Log.d(TAG, "Network:Parse:Parse Data: $movie")
                                // With no success callback, the movie is not delivered and the
                                // error callback gets the parsing error, even though parsing
                                // worked.
                                if(success != null) {
                                    success(movie)
                                } else {
                                    Log.e(TAG, "Network:Parse:Parse Error ${getParsingError()}")
                                    error?.invoke(getParsingError())
                                }
                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Searches with optional filters. page is sent when zero or above, page_size only when
         * above zero, and keyword only when non-empty. For example, page 0, pageSize 0 and keyword
         * null send only page=0 plus the fixed sp_src list.
         */
        fun searchKeyword(keyword: String?, page: Int, pageSize: Int, success: ((CXKMVAPISearchDatas) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            val params = mutableMapOf<String, Any>()
            if(page >= 0) { params["page"] = page }
            if(pageSize > 0) { params["page_size"] = pageSize }
            if(!keyword.isNullOrEmpty()) { params["keyword"] = keyword }
            // sp_src is always sent with the same fixed list of source codes, whatever the caller
            // passes.
            params["sp_src"] = "m_123,m_mflx,tv_123,tv_mflx"

            BRATEZONetworkAPI.request(target = CXKMVAPI.Search(params)) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        when(val resultResult = decode(result.data, CXKMVAPISearchResult::class.java)) {
                            is BRATEZOResult.Success -> {
                                val successData = resultResult.data
                                Log.d(TAG, "Network:Parse:Parse Data: ${successData?.data}")

                                // A successful response with no data still calls success, with an
                                // empty CXKMVAPISearchDatas, so an empty search is not reported as
                                // an error.
                                val datas = successData?.data ?: CXKMVAPISearchDatas()
                                success?.invoke(datas)
                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Loads one TV season by id and returns its model directly from the response's data field,
         * with no second JSON pass.
         */
        fun fetchTvSeasonInfo(id: String, success: ((CXKMVTVSeasonModel) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            BRATEZONetworkAPI.request(target = CXKMVAPI.TVSeasonInfo(mapOf("id" to id))) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        when(val resultResult = decode(result.data, CXKMVTVSeasonResult::class.java)) {
                            is BRATEZOResult.Success -> {
                                val successData = resultResult.data
                                val model = successData?.data
                                if(model != null) {
                                    // The requested id is written onto the model, replacing
                                    // whatever id the server sent, so callers can match the season
                                    // to the id they asked for.
                                    model.id = id
                                    Log.d(TAG, "Network:Parse:Parse Data: $model")
                                }
                                // A missing model and a missing success callback both end in the
                                // parsing error.
                                if(model != null && success != null) {
                                    success(model)
                                } else {
                                    Log.e(TAG, "Network:Parse:Parse Error ${getParsingError()}")
                                    error?.invoke(getParsingError())
                                }
                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Loads TV show details. It follows the same two-stage parse as fetchMovieInfo, but it
         * reads related rows from data_3 and data_4 instead of data_2 and fills no cast.
         */
        fun fetchTvInfo(id: String, success: ((CXKMVTVContentModel) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            BRATEZONetworkAPI.request(target = CXKMVAPI.TVInfo(mapOf("id" to id))) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        when(val resultResult = decode(result.data, BRATEZODetailResult::class.java)) {
                            is BRATEZOResult.Success -> {
                                val successData = resultResult.data
                                if(successData == null) {
                                    Log.e(TAG, "Network:Parse:Parse Error ${getParsingError()}")
                                    error?.invoke(getParsingError())
                                    return@request
                                }
                                val dataString = successData.data
                                val tvContent = try {
                                    gson.fromJson(JSONObject(dataString).toString(), CXKMVTVContentModel::class.java)
                                } catch(e: Exception) {
                                    error?.invoke(getParsingError())
                                    return@request
                                }
                                // The type is set after parsing, so any type field in the payload
                                // is overridden.
                                tvContent.type = BRATEZOFilmType.TV

                                val tvDatas: MutableList<Map<String, Any>> = mutableListOf()
                                // data_3 groups come before data_4 groups, which fixes the order
                                // of the related rows shown to callers.
                                tvDatas.addAll(successData.data_3)
                                tvDatas.addAll(successData.data_4)
                                val tvRelations: MutableList<BRATEZOContentRelatedModel> = mutableListOf()
                                tvDatas.forEach { item ->
                                    val dataType = item["data_type"] as? String
                                    val jarray = (item["264"] as? List<*>) ?: (item["data"] as? List<*>)
                                    if(jarray == null || dataType == null) {
                                        return@forEach
                                    }

                                    // Only type "1" groups become rows here. Other types,
                                    // including the cast type used for movies, are dropped.
                                    when(dataType) {
                                        "1" -> {
                                            val item2 = BRATEZOContentRelatedModel()
                                            item2.dataType = dataType
                                            item2.name = item["name"] as? String ?: ""
                                            val type2 = object : TypeToken<List<BRATEZORecommendModel>>() {}.type
                                            val recommend = gson.fromJson<List<BRATEZORecommendModel>>(gson.toJson(jarray), type2)
                                            item2.recommends = recommend
                                            tvRelations.add(item2)
                                        }
                                    }
                                }
                                tvContent.relations = tvRelations

                                Log.d(TAG, "Network:Parse:Parse Data: $tvContent")
                                // As for movies, a missing success callback turns a good result
                                // into the parsing error.
                                if(success != null) {
                                    success(tvContent)
                                } else {
                                    Log.e(TAG, "Network:Parse:Parse Error ${getParsingError()}")
                                    error?.invoke(getParsingError())
                                }
                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Resolves the playback sources of one episode. The response's data field is a JSON string
         * with the same link layout as a movie, so it goes through buildSourceQualities.
         */
        fun fetchTvEpisodeUrl(id: String, success: ((List<BRATEZOSourceQualityModel>) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            BRATEZONetworkAPI.request(target = CXKMVAPI.TVEpisodeUrl(mapOf("id" to id))) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        when(val resultResult = decode(result.data, CXKMVTVEpisodeResult::class.java)) {
                            is BRATEZOResult.Success -> {
                                val successData = resultResult.data?.data
                                if(successData == null) {
                                    Log.e(TAG, "Network:Parse:Parse Error ${getParsingError()}")
                                    error?.invoke(getParsingError())
                                    return@request
                                }

                                // The list may come back empty when the payload has none of the
                                // expected link keys. That still counts as success.
                                val qualitys = buildSourceQualities(JSONObject(successData))
                                Log.d(TAG, "Network:Parse:Parse Data: $qualitys")
                                if(success != null) {
                                    success(qualitys)
                                } else {
                                    Log.e(TAG, "Network:Parse:Parse Error ${getParsingError()}")
                                    error?.invoke(getParsingError())
                                }
                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Sends the auth request with no parameters. Only the envelope status is checked, and
         * success gets no payload.
         */
        fun fetchAuth(success: (() -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            BRATEZONetworkAPI.request(CXKMVAPI.Auth(mapOf())) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        // Decoding into the base model is enough, because only status and msg
                        // matter for this call.
                        when(val resultResult = decode(result.data, BRATEZOResultBaseModel::class.java)) {
                            is BRATEZOResult.Success -> {
                                Log.d(TAG, "Network:Parse:Parse Data: $resultResult")
                                success?.invoke()
                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Pages through the catalogue with optional filters. Each filter is added only when it is
         * non-null and non-empty, and type is sent as the string form of its value. For example,
         * page 1, size 20 and genre "" send only page and page_size.
         */
        fun fetchAllDatas(
            page: Int, size: Int,
            type: BRATEZOFilmType?,
            genre: String?,
            cntyno: String?,
            pubdate: String?,
            orderby: String?,
            success: ((CXKMVAPIAllDatas) -> Unit)?,
            error: ((BRATEZOError?) -> Unit)?) {
            val params = mutableMapOf<String, Any>()
            if(page >= 0) { params["page"] = page }
            if(size > 0) { params["page_size"] = size }
            if(type != null) { params["type"] = type.value.toString() }
            genre?.let { if(it.isNotEmpty()) params["genre"] = it }
            cntyno?.let { if(it.isNotEmpty()) params["cntyno"] = cntyno }
            pubdate?.let { if(it.isNotEmpty()) params["pubdate"] = pubdate }
            orderby?.let { if(it.isNotEmpty()) params["orderby"] = orderby }

            BRATEZONetworkAPI.request(CXKMVAPI.All(params)) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        when(val resultResult = decode(result.data, BRATEZOAllDatasResult::class.java)) {
                            is BRATEZOResult.Success -> {
                                val allDatas = resultResult.data?.data
                                Log.d(TAG, "Network:Parse:Parse Data: ${allDatas}")
                                // A response with no data still calls success, with an empty
                                // CXKMVAPIAllDatas.
                                success?.invoke(allDatas ?: CXKMVAPIAllDatas())

                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Lists subtitles for a movie or TV item. Passing ALL throws IllegalArgumentException on
         * the caller's thread before any request is made.
         */
        fun fetchSubtitles(id: String, type: BRATEZOFilmType, success: ((List<BRATEZOSubtitleModel>) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            if(type == BRATEZOFilmType.ALL) throw IllegalArgumentException("type cannot be ALL")
            // Unlike fetchAllDatas, type goes out as its raw value, not as a string.
            BRATEZONetworkAPI.request(target = CXKMVAPI.Subtitle(mapOf("id" to id, "type" to type.value))) { result ->
                when(result) {
                    is BRATEZOResult.Success -> {
                        when(val resultResult = decode(result.data, BRATEZOSubtitleResult::class.java)) {
                            is BRATEZOResult.Success -> {
                                // The list is three levels deep in the result. A null at any level
                                // gives an empty list, which is still passed to success.
                                val subtitles = resultResult.data?.data?.data ?: emptyList()
                                Log.d(TAG, "Network:Parse:Parse Data: $subtitles")
                                success?.invoke(subtitles)
                            }
                            is BRATEZOResult.Failure -> {
                                Log.e(TAG, "Network:Parse:Parse Error ${resultResult.error}")
                                error?.invoke(resultResult.error)
                            }
                        }
                    }
                    is BRATEZOResult.Failure -> {
                        error?.invoke(result.error)
                    }
                }
            }
        }

        /**
         * Builds the playable sources from one JSON object, adding HD first, then SD, then one
         * fallback link titled N/A. For example, {"hd":{"link":"a"},"cflink":"a"} yields only the
         * HD entry, because the fallback repeats it. {"sd":{"link":"b"},"235":"c","cflink":"d"}
         * yields SD b and N/A c.
         */
        fun buildSourceQualities(dict: JSONObject): ArrayList<BRATEZOSourceQualityModel> {
            val qualities = ArrayList<BRATEZOSourceQualityModel>()

            dict.optJSONObject("hd")?.let { hd ->
                val hdLink = hd.optString("link")
                if(hdLink.isNotEmpty()) {
                    val model = BRATEZOSourceQualityModel()
                    model.title = "HD 1080p"
                    model.playUrl = hdLink
                    qualities.add(model)
                }
            }

            dict.optJSONObject("sd")?.let { sd ->
                val sdLink = sd.optString("link")
                if(sdLink.isNotEmpty()) {
                    val model = BRATEZOSourceQualityModel()
                    model.title = "SD 720p"
                    model.playUrl = sdLink
                    qualities.add(model)
                }
            }

            // The "235" key wins over cflink. cflink is used only when "235" is missing or empty.
            val fallback = dict.optString("235").takeIf { it.isNotEmpty() }
                ?: dict.optString("cflink").takeIf { it.isNotEmpty() }

            if(fallback != null) {
                val exists = qualities.any { it.playUrl == fallback }
                // exists can only be true when the list already has an entry, so the fallback is
                // skipped exactly when it repeats the HD or SD link.
                if (exists && qualities.isNotEmpty()) {
                    // skip
                } else {
                    val model = BRATEZOSourceQualityModel()
                    model.title = "N/A"
                    model.playUrl = fallback
                    qualities.add(model)
                }
            }

            // The result can be empty. Callers get an empty list rather than null.
            return qualities
        }

        /**
         * Runs the download on a fresh single-thread executor, so the caller returns at once.
         * shutdown lets the queued task finish and then ends the thread. The callbacks are
         * therefore not invoked on the caller's thread by this method.
         */
        fun downloadSubtitleAsync(model: BRATEZOSubtitleModel, success: ((File) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            val executor = Executors.newSingleThreadExecutor()
            executor.execute {
                downloadSubtitle(model, success, error)
            }
            executor.shutdown()
        }

        /**
         * Fetches a subtitle zip and unpacks it into the subtitle folder. It succeeds only when
         * the zip holds a top-level entry named exactly model.name. For example, sub ending in
         * /abc.zip with name x.srt is saved as abc.zip under zipPath, and success fires if x.srt
         * ends up in subtitlePath.
         */
        private fun downloadSubtitle(model: BRATEZOSubtitleModel, success: ((File) -> Unit)?, error: ((BRATEZOError?) -> Unit)?) {
            val name = model.name
            val url = model.sub
            // Both fields are required. Without a name there is no file to look for, and without
            // sub there is nothing to fetch.
            if(name.isEmpty() || url.isEmpty()) {
                Log.e(TAG, "Network:DownloadSubtitle:Fails: name or url is empty, name($name) url($url)")
                error?.invoke(BRATEZOError(-1, "name or url is empty"))
                return@downloadSubtitle
            }

            val saveDir = BRATEZOTool.getInstance().subtitlePath
            val saveFile = File(saveDir, name)
            // A file already saved under this name is returned as is, with no network call, so
            // each name is downloaded at most once while the file exists.
            if(saveFile.exists()) {
                Log.d(TAG, "Network:DownloadSubtitle:Success: exist cache, $saveFile")
                success?.invoke(saveFile)
                return@downloadSubtitle
            }

            // The try covers the work done before the download callbacks run. Failures found there
            // are reported with the exception's message.
            try {
                // Download zip bytes manually
                val suffix = url.substringAfterLast("/")
                // The zip is stored under zipPath and named after the last path segment of the
                // subtitle URL.
                val zipFile = File(BRATEZOTool.getInstance().zipPath, suffix)

                BRATEZONetworkAPI.get(url, null, { bytes ->
                    if (bytes == null) {
                        Log.e(TAG, "Network:DownloadSubtitle:Fails: failed to download data")
                        error?.invoke(BRATEZOError(-1, "Failed to download zip file"))
                        return@get
                    }
                    // writeBytes replaces any earlier zip with the same name.
                    zipFile.writeBytes(bytes)

                    // Unzip
                    val zip = ZipFile(zipFile)
                    // use closes the ZipFile once every entry has been handled.
                    zip.use { z ->
                        z.entries().asSequence().forEach { entry ->
                            val outFile = File(saveDir, entry.name)
                            // entries that would land outside the subtitle folder are skipped
                            if (!entry.isDirectory && outFile.canonicalPath.startsWith(saveDir.canonicalPath + File.separator)) {
                                // Matching entries are written into the subtitle folder under
                                // their entry names, replacing files of the same name.
                                outFile.outputStream().use { out ->
                                    z.getInputStream(entry).copyTo(out)
                                }
                            }
                        }
                    }

                    // Success depends on the extracted entries. If the zip held files under other
                    // names, the error callback fires even though extraction finished.
                    if (saveFile.exists()) {
                        Log.d(TAG, "Network:DownloadSubtitle:Success: unzip success, $saveFile")
                        success?.invoke(saveFile)
                    } else {
                        Log.e(TAG, "Network:DownloadSubtitle:Fails: unzip success, but not found file")
                        error?.invoke(BRATEZOError(-1, "Unzipped file not found"))
                    }
                }, { e ->
                    Log.e(TAG, "Network:DownloadSubtitle:Fails: download fails, $saveFile")
                    // The transport error from BRATEZONetworkAPI.get is passed on unchanged.
                    error?.invoke(e)
                })

                // Removes the downloaded zip so only extracted subtitles are kept.
                zipFile.delete()
            } catch (e: Exception) {
                Log.e(TAG, "Network:DownloadSubtitle:Fails: download fails, $e")
                // The message can be null, in which case the error carries no text.
                error?.invoke(BRATEZOError(-1, e.message))
            }
        }
    }

}
