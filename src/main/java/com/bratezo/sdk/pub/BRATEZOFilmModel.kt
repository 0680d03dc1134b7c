/*
 * Describes one film entry read from JSON by Gson. The stars and tags are kept as comma-joined
 * strings and exposed as lists through stars and genres. filmType classifies the raw data_type
 * string through BRATEZOFilmType.fromString. equals and hashCode are written out over the same
 * fifteen backing fields, so equal models hash alike. toRecommendModel copies a subset of the
 * fields into a BRATEZORecommendModel.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.bratezo.sdk.pri.HashCombiner
import com.google.gson.annotations.SerializedName

data class BRATEZOFilmModel(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("title")
    var title: String = "",
    @SerializedName("cover")
    var cover: String = "",
    @SerializedName("rate")
    var rate: String = "",
    @SerializedName("data_type")
    var dataType: String = "",
    @SerializedName("pub_date")
    var year: String = "",
    @SerializedName("stars")
    private var _stars: String = "",
    @SerializedName("tags")
    private var _genres: String = "",
    @SerializedName("country")
    var country: String = "",
    @SerializedName("quality")
    var quality: String = "",
    @SerializedName("ss_eps")
    var seasonsEpis: String = "",
    @SerializedName("new_flag")
    var new: String = "",
    @SerializedName("best")
    var best: Int = 0,
    @SerializedName("board")
    var board: String = "",
    @SerializedName("eps_cnts")
    var eps_cnts: String = "",
) : BRATEZOBaseModel() {
    /**
     * Recomputed on each read, so it follows later changes to dataType; any unrecognized string
     * yields MOVIE.
     */
    val filmType get() = BRATEZOFilmType.fromString(dataType)

    /**
     * Splitting drops empty pieces, so "" gives an empty list and "a,,b" gives [a, b]; nothing is
     * trimmed, so "a, b" gives "a" and " b".
     */
    var genres: List<String>
        get() = this._genres.split(",").filter { it.isNotEmpty() }
        set(value) {
            // An element that itself contains a comma reads back as two elements.
            this._genres = value.joinToString(",")
        }

    /**
     * Uses the same comma encoding as genres, over the stars field.
     */
    var stars: List<String>
        get() = this._stars.split(",").filter { it.isNotEmpty() }
        set(value) {
            this._stars = value.joinToString(",")
        }

    /**
     * Compares the private backing strings rather than the list views, so tags of "a,b" and "a,,b"
     * make two models unequal even though their genres lists match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BRATEZOFilmModel) return false

        if (this.id != other.id) return false
        if (this.title != other.title) return false
        if (this.cover != other.cover) return false
        if (this.rate != other.rate) return false
        if (this.dataType != other.dataType) return false
        if (this.year != other.year) return false
        if (this._stars != other._stars) return false
        if (this._genres != other._genres) return false
        if (this.country != other.country) return false
        if (this.quality != other.quality) return false
        if (this.seasonsEpis != other.seasonsEpis) return false
        if (this.new != other.new) return false
        if (this.best != other.best) return false
        if (this.board != other.board) return false
        if (this.eps_cnts != other.eps_cnts) return false

        return true
    }

    /**
     * Seeds the hash with id's hash times 31, then threads the running value through
     * HashCombiner.combine for each string field, in the same order that equals compares them.
     */
    override fun hashCode(): Int {
        var hash = this.id.hashCode() * 31
        hash = HashCombiner.combine(this.title, hash, 31)
        hash = HashCombiner.combine(this.cover, hash, 31)
        hash = HashCombiner.combine(this.rate, hash, 31)
        hash = HashCombiner.combine(this.dataType, hash, 31)
        hash = HashCombiner.combine(this.year, hash, 31)
        hash = HashCombiner.combine(this._stars, hash, 31)
        hash = HashCombiner.combine(this._genres, hash, 31)
        hash = HashCombiner.combine(this.country, hash, 31)
        hash = HashCombiner.combine(this.quality, hash, 31)
        hash = HashCombiner.combine(this.seasonsEpis, hash, 31)
        hash = HashCombiner.combine(this.new, hash, 31)
        // best is an Int, so it is folded in by hand: its hash is added to the running value, and
        // the sum is multiplied by 31.
        hash = (this.best.hashCode() + hash) * 31
        hash = HashCombiner.combine(this.board, hash, 31)
        // The last field is added without a trailing multiply; Int overflow wraps silently.
        return this.eps_cnts.hashCode() + hash
    }

    /**
     * dataType fills both mType and dataType. _genres is rebuilt from the filtered genres list, so
     * empty segments in the stored tags are dropped.
     */
    fun toRecommendModel(): BRATEZORecommendModel {
        return BRATEZORecommendModel(
            id = this.id,
            rate = this.rate,
            title = this.title,
            _genres = this.genres.joinToString(","),
            board = this.board,
            cover = this.cover,
            mType = this.dataType,
            dataType = this.dataType,
            quality = this.quality,
            seasonsEpis = this.seasonsEpis,
            new = this.new,
        )
    }
}
