/*
 * Holds a content item's Gson-mapped fields, with tags kept as one comma-separated string and
 * exposed as a list through genres.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

/**
 * Open, with stars open too, so subclasses can extend it; every parameter has a default, so keys
 * missing from the JSON keep these values.
 */
open class BRATEZOBaseContentModel(
    @SerializedName("id") var id: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("cover") var cover: String = "",
    @SerializedName("rate") var rate: String = "",
    @SerializedName("pub_date") var time: String = "",
    @SerializedName("tags") var _genres: String = "",
    @SerializedName("country") var country: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("type") var type: BRATEZOFilmType = BRATEZOFilmType.MOVIE,
    @SerializedName("source") var source: String = "",
    @SerializedName("quality") var quality: String = "",
    @SerializedName("like") var like: Int = 0,
    @SerializedName("unlike") var unlike: Int = 0,
    @SerializedName("casts") open var stars: List<BRATEZOStarModel> = listOf(),
    @SerializedName("relations") var relations: List<BRATEZOContentRelatedModel> = listOf(),
) : BRATEZOBaseModel() {
    /**
     * Reading splits _genres on commas and drops empty pieces, so "a,,b" gives [a, b] and "" gives
     * an empty list; writing joins with commas.
     */
    var genres: List<String>
        get() = _genres.split(",").filter { it.isNotEmpty() }
        set(value) { _genres = value.joinToString(",") }
}
