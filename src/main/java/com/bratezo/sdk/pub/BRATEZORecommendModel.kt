/*
 * Gson model for one recommended item, where nearly every JSON field arrives as a string. Derived
 * properties turn raw fields into typed values: the film type, a genre list split from the "tags"
 * string, and a new-item flag. Nothing is cached, so each read reflects the current field values.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZORecommendModel(
    @SerializedName("id") var id: String = "",
    @SerializedName("rate") var rate: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("tags") private var _genres: String = "",
    @SerializedName("board") var board: String = "",
    @SerializedName("board_id_1") var board_id_1: String = "",
    @SerializedName("board_id_2") var board_id_2: String = "",
    @SerializedName("cover") var cover: String = "",
    @SerializedName("m_type") var mType: String = "",
    @SerializedName("m_type_2") var dataType: String = "",
    @SerializedName("quality") var quality: String = "",
    @SerializedName("eps_cnts") var eps_cnts: String = "",
    @SerializedName("order") var order: Int = -1,
    @SerializedName("ss_eps") var seasonsEpis: String = "",
    @SerializedName("new_flag") var new: String = "",
    @SerializedName("nw_flag") var nw_flag: String = "",
) : BRATEZOBaseModel() {

    /**
     * Parsed from the "m_type_2" value on every read, so changing dataType changes the result.
     */
    val filmType: BRATEZOFilmType get() = BRATEZOFilmType.fromString(dataType)

    // Genres are stored as a comma-separated "tags" string
    var genres: List<String>
        get() = _genres.split(",").filter { it.isNotEmpty() }
        set(value) {
            // A value containing a comma comes back as two genres, and empty entries are dropped,
            // so ["a", "", "b"] reads back as [a, b].
            _genres = value.joinToString(",")
        }

    /**
     * Only the exact, case-sensitive string "NEW" counts.
     */
    val isNew get() = new == "NEW"
}
