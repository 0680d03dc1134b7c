/*
 * Carries search results as two film lists under separate JSON keys, related keywords from
 * "rltd_word", and a loosely typed z_info map.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class CXKMVAPISearchDatas(
    @SerializedName("movie_tv_list") var contents: List<BRATEZOFilmModel> = listOf(),
    @SerializedName("mtt_list") var contents2: List<BRATEZOFilmModel> = listOf(),
    @SerializedName("z_info") var zInfo: Map<String, Any> = mapOf(),
    @SerializedName("rltd_word") var keywords: List<String> = listOf(),
) : BRATEZOBaseModel()
