/*
 * Host and application-name pair, both defaulting to empty, printed through the base model's
 * reflective toString.
 */
package com.bratezo.sdk.pri

data class CXKMVAPIHeaderInfo(
    val host: String = "",
    val appName: String = "",
) : BRATEZOBaseModel()
