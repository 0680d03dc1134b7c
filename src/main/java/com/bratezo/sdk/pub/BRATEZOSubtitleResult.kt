package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOResultBaseModel
import com.google.gson.annotations.SerializedName

/**
 * A missing "data" object yields an empty BRATEZOSubtitleData, never a null.
 */
data class BRATEZOSubtitleResult(

    @SerializedName("data")
    var data: BRATEZOSubtitleData = BRATEZOSubtitleData(),
    ) : BRATEZOResultBaseModel()
