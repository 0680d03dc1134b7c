/*
 * Carries the all-data payload: recommendations read from the JSON key "minfo", a filters model
 * and a data type string.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class CXKMVAPIAllDatas(
    @SerializedName("minfo") var recommends: List<BRATEZORecommendModel> = listOf(),
    @SerializedName("filter") var filters: BRATEZOFiltersModel = BRATEZOFiltersModel(),
    @SerializedName("data_type") var dataType: String = "",
) : BRATEZOBaseModel()
