/*
 * Wraps the list of subtitle entries read from the JSON key "subtitle"; the list defaults to
 * empty.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZOSubtitleData(

    /** 字幕列表 */
    @SerializedName("subtitle")
    var data: List<@JvmSuppressWildcards BRATEZOSubtitleModel> = emptyList(),
    ) : BRATEZOBaseModel()
