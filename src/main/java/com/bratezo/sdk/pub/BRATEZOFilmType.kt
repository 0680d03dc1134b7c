/*
 * Maps the data_type strings found in film JSON to a film kind. Numeric codes and several source
 * tags resolve to MOVIE, TV or ALL, and any other string becomes MOVIE.
 */
package com.bratezo.sdk.pub

enum class BRATEZOFilmType(val value: Int) {
    MOVIE(1),
    TV(2),
    ALL(100);

    companion object {
        /**
         * "3" maps to TV even though no constant has the value 3.
         */
        fun fromString(value: String): BRATEZOFilmType {
            return when (value) {
                "1" -> MOVIE
                "2" -> TV
                "3" -> TV
                "100" -> ALL
                "tt_mflx" -> TV
                "tv_mflx" -> TV
                "myflixer" -> MOVIE
                "myfx" -> MOVIE
                else -> MOVIE
            }
        }
    }
}
