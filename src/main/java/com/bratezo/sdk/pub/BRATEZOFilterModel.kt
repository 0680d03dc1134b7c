/*
 * Holds a title and id pair read from JSON by Gson. equals and hashCode both use exactly these two
 * fields, so equal instances always hash alike.
 */
package com.bratezo.sdk.pub

import com.bratezo.sdk.pri.BRATEZOBaseModel
import com.google.gson.annotations.SerializedName

data class BRATEZOFilterModel(
    @SerializedName("title")
    var title: String = "",
    @SerializedName("id")
    var id: String = "",
) : BRATEZOBaseModel() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BRATEZOFilterModel) return false

        if (this.title != other.title) return false
        if (this.id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is title.hashCode() * 31 + id.hashCode(), and Int overflow wraps.
        var hash = this.title.hashCode() * 31
        hash = this.id.hashCode() + hash
        return hash
    }
}
