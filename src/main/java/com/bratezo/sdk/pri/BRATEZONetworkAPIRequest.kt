/*
 * Turns a CXKMVAPI target into a full URL from the shared base URL and routes it by method to the
 * GET or POST sender. Each outcome is wrapped in a BRATEZOResult and passed to one optional
 * callback. POST calls also send the shared CXKMVAPI headers, while GET sends the params as a
 * query string.
 */
package com.bratezo.sdk.pri

import okhttp3.HttpUrl.Companion.toHttpUrl

/**
 * One shared error instance, returned by getParsingError on every call.
 */
private val parsingError = BRATEZOError(-1, "Parsing failed")

internal fun getParsingError() = parsingError

/**
 * Joins the base URL and target path, sends by method, and wraps the outcome in a BRATEZOResult. The
 * path is taken as already encoded, and each '/' starts a new segment.
 */
fun BRATEZONetworkAPI.Companion.request(
    target: CXKMVAPI,
    function: ((BRATEZOResult<ByteArray?>) -> Unit)?
) {
    try {
        val url = try {
            "${CXKMVAPI.baseUrl().toHttpUrl().newBuilder()
                .addEncodedPathSegments(target.path())
                .build()}"
        } catch (e: Exception) {
            // If the base URL or joined path cannot be parsed, the callback gets a Failure with
            // code -1 and nothing is sent.
            function?.invoke(BRATEZOResult.Failure(BRATEZOError(-1, "Invalid URL: ${CXKMVAPI.baseUrl()}/${target.path()}")))
            return
        }

        when (target.method()) {
            CXKMVAPI.Method.GET -> get(
                path = url,
                params = target.params(),
                onSuccess = { notifyGetSuccess(function, it) },
                onError = { notifyGetFailure(function, it) }
            )

            CXKMVAPI.Method.POST -> post(
                path = url,
                headers = CXKMVAPI.headers(),
                params = target.params(),
                onSuccess = { notifyPostSuccess(function, it) },
                onError = { notifyPostFailure(function, it) }
            )
        }
    } catch (e: Exception) {
        // Exceptions thrown while choosing or starting the send become a Failure with code -1.
        function?.invoke(BRATEZOResult.Failure(BRATEZOError(-1, "Request failed: ${e.message}")))
    }
}

fun notifyPostSuccess(
    function: ((BRATEZOResult<ByteArray?>) -> Unit)?,
    data: ByteArray?
) {
    function?.invoke(BRATEZOResult.Success(data))
}

fun notifyPostFailure(
    function: ((BRATEZOResult<ByteArray?>) -> Unit)?,
    e: BRATEZOError
) {
    function?.invoke(BRATEZOResult.Failure(e))
}

fun notifyGetSuccess(function: ((BRATEZOResult<ByteArray?>) -> Unit)?, data: ByteArray?) {
    function?.invoke(BRATEZOResult.Success(data))
}

fun notifyGetFailure(function: ((BRATEZOResult<ByteArray?>) -> Unit)?, e: BRATEZOError) {
    function?.invoke(BRATEZOResult.Failure(e))
}
