/*
 * Top-level configuration that Gson serializes whole; it defaults to an empty API config.
 */
package com.bratezo.sdk.pri

data class BRATEZOConfig(
    val api: CXKMVAPIConfig = CXKMVAPIConfig(),
) : BRATEZOBaseModel()
