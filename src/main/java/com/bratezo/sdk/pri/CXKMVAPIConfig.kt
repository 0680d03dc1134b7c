package com.bratezo.sdk.pri

import com.google.gson.annotations.SerializedName

/**
 * The API part of the fetched config. An empty baseUrl (no config fetched yet) makes every
 * request fail with "Invalid URL".
 */
data class CXKMVAPIConfig(
    @SerializedName("base_url")
    val baseUrl: String = "",
) : BRATEZOBaseModel()
