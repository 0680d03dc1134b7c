/*
 * Maps one season: its title and id plus the episode list from "eps_list", whose Java type carries
 * no wildcard and which defaults to empty.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class CXKMVTVSeasonModel(

    /** 季名称 */
    @SerializedName("title")
    var title: String = "",

    /** 季id */
    @SerializedName("id")
    var id: String = "",

    /** 分集列表 */
    @SerializedName("eps_list")
    var episodes: List<@JvmSuppressWildcards CXKMVTVEpisodeModel> = emptyList(),
    ) : BRATEZOBaseModel()
