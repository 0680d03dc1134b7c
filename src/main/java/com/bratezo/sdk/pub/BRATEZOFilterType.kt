/*
 * Lists five filter categories: type, genre, release, country and order.
 */
package com.bratezo.sdk.pub

enum class BRATEZOFilterType {
    TYPE,
    GENRE,
    RELEASE,
    COUNTRY,
    ORDER,
}
