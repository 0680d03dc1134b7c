/*
 * Describes one related-content group, with its data type, name and recommendations, as listed in
 * a content item's relations.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZOContentRelatedModel(
    @SerializedName("data_type") var dataType: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("recommends") var recommends: List<BRATEZORecommendModel> = listOf(),
    @SerializedName("order") var order: Int = -1
) : BRATEZOBaseModel()
