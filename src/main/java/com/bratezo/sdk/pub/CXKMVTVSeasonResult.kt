/*
 * Result wrapper holding a single season under "data", defaulting to an empty season model.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOResultBaseModel
import com.google.gson.annotations.SerializedName

data class CXKMVTVSeasonResult(

    @SerializedName("data")
    var data: CXKMVTVSeasonModel = CXKMVTVSeasonModel(),
    ) : BRATEZOResultBaseModel()
