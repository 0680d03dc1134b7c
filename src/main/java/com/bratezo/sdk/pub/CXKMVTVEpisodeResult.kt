/*
 * Result wrapper that keeps its "data" object as an untyped string-keyed map, empty by default.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOResultBaseModel
import com.google.gson.annotations.SerializedName

data class CXKMVTVEpisodeResult(

    @SerializedName("data")
    var data: Map<String, Any> = emptyMap(),
) : BRATEZOResultBaseModel()
