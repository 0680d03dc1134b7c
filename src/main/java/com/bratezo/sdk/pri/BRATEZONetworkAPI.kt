/*
 * Sends asynchronous HTTP GET and POST requests through one lazily built OkHttp client that both
 * methods share, and reports each outcome through optional success and error callbacks. Each call
 * parses the path into a URL and builds the request: a query string for GET, or a form or JSON
 * body for POST. It then logs the request and enqueues it. Later OkHttp calls back, and the caller
 * receives the raw response bytes on a 2xx status or a BRATEZOError otherwise. Errors raised while
 * preparing the request are reported with code -1 and end the call before anything is sent.
 */
package com.bratezo.sdk.pri

import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.Call
import okhttp3.CacheControl
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import org.json.JSONObject
import java.io.IOException

class BRATEZONetworkAPI {
    companion object {
        /**
         * The client is built on the first read of clientLazy.value, not at class load. Every
         * later get and post call reuses that same instance, so they share its connection pool and
         * timeout settings. Kotlin's default lazy mode is synchronized, so concurrent first calls
         * still build only one client.
         */
        private val clientLazy = lazy { createClient() }

        /**
         * Connecting, reading and writing each time out after 5 seconds, and OkHttp may retry a
         * failed connection before onFailure fires.
         */
        private fun createClient(): OkHttpClient {
            return OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .writeTimeout(5, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build()
        }

        fun get(
            path: String,
            params: Map<String, Any>? = null,
            onSuccess: ((ByteArray?) -> Unit)?,
            onError: ((BRATEZOError) -> Unit)?
        ) {
            try {
                // toHttpUrl throws for a string that is not a well-formed http or https URL. The
                // return then leaves get right after onError, so no request is made.
                val httpUrl = try {
                    path.toHttpUrl()
                } catch (e: Exception) {
                    Log.e("BRATEZONetworkAPI", "Invalid URL: $path")
                    onError?.invoke(BRATEZOError(-1, "Invalid URL: $path"))
                    return
                }
                val urlBuilder = httpUrl.newBuilder()

                // Each value is sent as its toString(), so 3 becomes "3", and addQueryParameter
                // percent-encodes both key and value. A pair that throws is logged and skipped,
                // and the remaining pairs are still added.
                params?.forEach { (key, value) ->
                    try {
                        urlBuilder.addQueryParameter(key, value.toString())
                    } catch (e: Exception) {
                        Log.w("BRATEZONetworkAPI", "Failed to add query parameter: $key=$value")
                    }
                }

                val fullUrl = urlBuilder.build()

                Log.d("BRATEZONetworkAPI", "Network:Start:url($fullUrl)")

                // FORCE_NETWORK keeps a cached response from answering this request.
                val request = Request.Builder()
                    .url(fullUrl)
                    .get()
                    .cacheControl(CacheControl.FORCE_NETWORK)
                    .build()

                // enqueue returns at once, and the callbacks below run later on an OkHttp thread,
                // so onSuccess and onError should not assume the caller's thread.
                clientLazy.value.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Log.e("BRATEZONetworkAPI", "Network:Result:Fails:url($fullUrl) Error: $e")
                        onError?.invoke(BRATEZOError(-1, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // A non-2xx status becomes a BRATEZOError that carries the HTTP code and
                        // reason phrase, and the body is closed unread before the error callback
                        // runs.
                        if (!response.isSuccessful) {
                            val error = BRATEZOError(response.code, response.message)
                            response.close()
                            onError?.invoke(error)
                            return
                        }

                        try {
                            val dataBytes = response.body?.bytes()
                            // The bytes are decoded with the platform default charset only for the
                            // log line. onSuccess receives the raw bytes, which are null when the
                            // response has no body.
                            val dataString = String(dataBytes ?: ByteArray(0))
                            Log.d(
                                "BRATEZONetworkAPI",
                                "Network:Result:Success:url($fullUrl) data: $dataString"
                            )
                            onSuccess?.invoke(dataBytes)
                        } catch (e: Exception) {
                            Log.e("BRATEZONetworkAPI", "Failed to read response body", e)
                            onError?.invoke(
                                BRATEZOError(
                                    -1,
                                    "Failed to read response body: ${e.message}"
                                )
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                // Reached when building or enqueueing the request throws; the failure is reported
                // with code -1.
                Log.e("BRATEZONetworkAPI", "Network:Start: Error", e)
                onError?.invoke(BRATEZOError(-1, e.message))
            }
        }

        fun post(
            path: String,
            headers: Map<String, String>?,
            params: Map<String, Any>?,
            onSuccess: ((ByteArray?) -> Unit)?,
            onError: ((BRATEZOError) -> Unit)?
        ) {
            try {
                val url = try {
                    path.toHttpUrl()
                } catch (e: Exception) {
                    Log.e("BRATEZONetworkAPI", "Invalid URL: $path")
                    onError?.invoke(BRATEZOError(-1, "Invalid URL: $path"))
                    return
                }

                val builder = Request.Builder()
                builder.url(url)
                    .cacheControl(CacheControl.FORCE_NETWORK)

                headers?.forEach {
                    builder.addHeader(it.key, it.value)
                }

                // Form-encoded body when the headers ask for it, JSON otherwise
                val contentType = headers?.get("Content-Type")
                val requestBody = try {
                    // The header lookup needs the exact key "Content-Type", but its value is
                    // matched case-insensitively. For example, "application/x-www-form-urlencoded;
                    // charset=UTF-8" matches, and params {a=1, b="x y"} encode to "a=1&b=x+y".
                    // Null params give an empty body.
                    if (contentType?.lowercase()
                            ?.contains("application/x-www-form-urlencoded") == true
                    ) {
                        val formData = params?.entries?.joinToString("&") { (key, value) ->
                            "${java.net.URLEncoder.encode(key, "UTF-8")}=${
                                java.net.URLEncoder.encode(
                                    value.toString(),
                                    "UTF-8"
                                )
                            }"
                        } ?: ""
                        formData.toRequestBody("application/x-www-form-urlencoded".toMediaType())
                    } else {
                        // A missing or different Content-Type sends params as a JSON object, and
                        // null params send "{}".
                        JSONObject(params ?: mapOf<String, String>()).toString()
                            .toRequestBody("application/json".toMediaType())
                    }
                } catch (e: Exception) {
                    Log.e("BRATEZONetworkAPI", "Failed to create request body", e)
                    onError?.invoke(BRATEZOError(-1, "Failed to create request body: ${e.message}"))
                    return
                }
                val request = builder.post(requestBody).build()

                Log.d(
                    "BRATEZONetworkAPI",
                    "Network:Start:url($url) headers: $headers params: $params"
                )

                clientLazy.value.newCall(request).enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        Log.e("BRATEZONetworkAPI", "Network:Result:Fails:url($url) Error: $e")
                        onError?.invoke(BRATEZOError(-1, e.message))
                    }

                    override fun onResponse(call: Call, response: Response) {
                        if (!response.isSuccessful) {
                            val error = BRATEZOError(response.code, response.message)
                            response.close()
                            onError?.invoke(error)
                            return
                        }

                        try {
                            val dataBytes = response.body?.bytes()
                            val dataString = String(dataBytes ?: ByteArray(0))
                            Log.d(
                                "BRATEZONetworkAPI",
                                "Network:Result:Success:url($url) data: $dataString"
                            )
                            onSuccess?.invoke(dataBytes)
                        } catch (e: Exception) {
                            Log.e("BRATEZONetworkAPI", "Failed to read response body", e)
                            onError?.invoke(
                                BRATEZOError(
                                    -1,
                                    "Failed to read response body: ${e.message}"
                                )
                            )
                        }
                    }
                })
            } catch (e: Exception) {
                Log.e("BRATEZONetworkAPI", "Network:Start: Error", e)
                onError?.invoke(BRATEZOError(-1, e.message))
            }
        }
    }
}
