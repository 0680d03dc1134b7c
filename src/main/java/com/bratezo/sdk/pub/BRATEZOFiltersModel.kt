/*
 * Gson model for the filter options a client can pick from, one list per category, each mapped
 * from its JSON key and empty when not set.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZOFiltersModel(
    @SerializedName("orderby") var orderbys: List<BRATEZOFilterModel> = emptyList(),
    @SerializedName("genre") var genres: List<BRATEZOFilterModel> = emptyList(),
    @SerializedName("pub") var pubs: List<BRATEZOFilterModel> = emptyList(),
    @SerializedName("type") var types: List<BRATEZOFilterModel> = emptyList(),
    @SerializedName("country") var countrys: List<BRATEZOFilterModel> = emptyList(),
) : BRATEZOBaseModel()
