/*
 * Logs each request's method, URL, headers and body size, then, for POST requests with a body,
 * replaces the body with a {"data":...} JSON wrapper before sending. The wrapped value is the
 * AES256Util ciphertext of the serialized body or, for requests carrying the ready header, the
 * body with its double quotes removed. Other requests proceed untouched.
 */
package com.hello.android.network

import android.util.Log

import com.hello.android.AES256Util
import com.hello.android.crypto.KeyStorageManager

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class HttpLoggerInterceptor(private val keyStorageManager: KeyStorageManager) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        Log.d(TAG, LINE)
        Log.d(TAG, "[REQUEST] ${request.method} ${request.url}")

        // Only headers already on the request are logged; AuthInterceptor runs later in
        // RetrofitClient's chain, so token and device-id do not show here.
        request.headers.forEach { (name, value) ->
            Log.d(TAG, "  Header: $name = $value")
        }

        request.body?.let { body ->
            val buffer = okio.Buffer()
            body.writeTo(buffer)
            // Only the size is logged; the body is written again in encryptedRequest, so it has to
            // allow being written more than once.
            Log.d(TAG, "  Body: ${buffer.size} bytes")
        }
        Log.d(TAG, "[END REQUEST]")

        return encryptedRequest(chain, request)
    }

    private fun encryptedRequest(chain: Interceptor.Chain, request: Request): Response {
        val body = request.body
        val encryptedBody = if (body != null && request.method == "POST") {
            val buffer = okio.Buffer()
            body.writeTo(buffer)
            val bodyString = buffer.readUtf8()
            buffer.close()

            // Requests marked with the "ready" header are sent with quotes stripped instead of encrypted
            val readyHeader = request.header("ready")
            val encoded = if (readyHeader != null) {
                // For example, a String body abc is serialized by Gson as "abc", becomes abc, and
                // is sent as {"data":"abc"}; the ready header stays on the rebuilt request.
                bodyString.replace("\"", "")
            } else {
                AES256Util.encrypt(bodyString)
            }

            val mediaType = body.contentType()
            val encryptedJson = """{"data":"$encoded"}"""

            Log.d(TAG, "  NewBody: ${encryptedJson.length} bytes")
            encryptedJson.toRequestBody(mediaType)
        } else {
            return chain.proceed(request)
        }

        val newRequest = request.newBuilder()
            .method(request.method, encryptedBody)
            .build()

        return chain.proceed(newRequest)
    }

    companion object {
        private const val TAG = "HTTP_LOG"
        private const val LINE = "-------------------------------------------------"
    }

}
