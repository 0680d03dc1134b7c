/*
 * Gson model adding status (default -1) and msg (default empty).
 */
package com.bratezo.sdk.pri

import com.google.gson.annotations.SerializedName

open class BRATEZOResultBaseModel(
    @SerializedName("status")
    var status: Int = -1,
    @SerializedName("msg")
    var msg: String = ""
) : BRATEZOBaseModel()
