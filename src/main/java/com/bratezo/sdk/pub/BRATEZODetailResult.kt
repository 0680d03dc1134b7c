/*
 * Holds a detail response read from JSON by Gson: one map under "data" plus three lists of maps,
 * each starting as an empty collection when no value is passed in.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOResultBaseModel
import com.google.gson.annotations.SerializedName

class BRATEZODetailResult(
    @SerializedName("data")
    var data: Map<String, Any> = mapOf<String, Any>(),
    @SerializedName("data_2")
    var data_2: List<Map<String, Any>> = listOf<Map<String, Any>>(),
    @SerializedName("data_3")
    var data_3: List<Map<String, Any>> = listOf<Map<String, Any>>(),
    @SerializedName("data_4")
    var data_4: List<Map<String, Any>> = listOf<Map<String, Any>>(),
) : BRATEZOResultBaseModel()
