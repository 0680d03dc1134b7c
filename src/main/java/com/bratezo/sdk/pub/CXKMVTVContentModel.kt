/*
 * Extends the base content model with a season list read from "ssn_list", empty by default.
 */
package com.bratezo.sdk.pub

import com.google.gson.annotations.SerializedName

data class CXKMVTVContentModel(

    /** 季列表 */
    @SerializedName("ssn_list")
    var seasons: List<@JvmSuppressWildcards CXKMVTVSeasonModel> = emptyList(),
    ) : BRATEZOBaseContentModel()
