/*
 * Describes one subtitle track: its language codes and names plus the subtitle address, each
 * mapped from a short JSON key and defaulting to an empty string.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZOSubtitleModel(

    /** 语言简称缩写 */
    @SerializedName("l_short")
    var lShort: String = "",

    /** 语言名称 */
    @SerializedName("t_name")
    var name: String = "",

    /** 语言显示名称 */
    @SerializedName("l_display")
    var disName: String = "",

    /** 语言标识 */
    @SerializedName("lang")
    var lang: String = "",

    /** 字幕地址 */
    @SerializedName("sub")
    var sub: String = "",
    ) : BRATEZOBaseModel()
