/*
 * Holds one playback quality option, made of a title and a play URL, which Gson fills from the
 * "title" and "playUrl" JSON keys. Equality, hashing and the string form all use exactly these two
 * properties.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZOSourceQualityModel(
    @SerializedName("title")
    var title: String = "",  // 画质标题 e.g. 480P
    @SerializedName("playUrl")
    var playUrl: String = "" // 播放地址
): BRATEZOBaseModel() {
    /**
     * 短标题：取空格前的部分，如 "480P 流畅" -> "480P"
     */
    fun getShortTitle(): String {
        // split always returns at least one element, so the result is never null here. "480P 流畅"
        // gives "480P", and an empty title gives "".
        return title.split(" ").firstOrNull() ?: ""
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BRATEZOSourceQualityModel) return false
        
        return title == other.title && playUrl == other.playUrl
    }
    
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + playUrl.hashCode()
        return result
    }
    
    override fun toString(): String {
        return "BRATEZOSourceQualityModel(title=$title, playUrl=$playUrl)"
    }
}
