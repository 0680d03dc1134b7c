package com.bratezo.sdk.pri

/**
 * Failure extends BRATEZOResult<Nothing>, so it fits any result type, and its error may be null.
 */
sealed class BRATEZOResult<out T> {
    data class Success<out T>(val data: T) : BRATEZOResult<T>()
    data class Failure(val error: BRATEZOError?) : BRATEZOResult<Nothing>()
}
