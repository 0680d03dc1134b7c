/*
 * Adds a Gson-mapped list of source qualities to the base content model.
 */
package com.bratezo.sdk.pub

import com.google.gson.annotations.SerializedName

data class BRATEZOMovieContentModel(
    @SerializedName("qualitys") var qualitys: List<BRATEZOSourceQualityModel> = emptyList()
) : BRATEZOBaseContentModel()
