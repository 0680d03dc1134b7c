/*
 * Holds one star entry with an id, a display title and a cover image, read by Gson. The title is
 * taken from either the "title" key or the "star_name" key. Equality, hashing and the string form
 * cover all three properties.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZOStarModel(
    @SerializedName("id")
    var id: String = "",

    @SerializedName(value = "title", alternate = ["star_name"])
    var title: String = "",

    @SerializedName("cover")
    var cover: String = "",
): BRATEZOBaseModel() {
    override fun hashCode(): Int {
        // Folds id, title and cover together with the usual 31 multiplier. These are the same
        // three fields that equals compares, so equal stars always hash alike.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + cover.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return when (other) {
            is BRATEZOStarModel -> {
                this.id == other.id && this.title == other.title && this.cover == other.cover
            }

            else -> false
        }
    }

    override fun toString(): String {
        return "BRATEZOStarModel(id=$id, title=$title, cover=$cover)"
    }
}
