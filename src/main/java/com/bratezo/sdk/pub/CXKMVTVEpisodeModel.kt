/*
 * Maps one episode from JSON; order reads "eps_num" and defaults to -1, while title and id default
 * to empty strings.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class CXKMVTVEpisodeModel(

    /** 标题 */
    @SerializedName("title")
    var title: String = "",

    @SerializedName("id")
    var id: String = "",

    /** 第几集 */
    @SerializedName("eps_num")
    var order: Int = -1,
    ) : BRATEZOBaseModel()
