/*
 * Passes each request on, then rewrites successful encrypted replies so Retrofit's Gson converter
 * sees plain JSON. The whole body is buffered and parsed as an EncryptedResponse; when its code is
 * 1 and data is present, the decrypted text is spliced into the raw body in place of the quoted
 * ciphertext. Any other status, envelope code, or parse or decryption error returns the original
 * response, whose buffered body is still unread.
 */
package com.hello.android.network

import android.util.Log

import com.google.gson.Gson
import com.hello.android.AES256Util
import com.hello.android.crypto.KeyStorageManager

import java.nio.charset.Charset
import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class DecryptionInterceptor(private val keyStorageManager: KeyStorageManager) : Interceptor {

    private val gson = Gson()

    override fun intercept(chain: Interceptor.Chain): Response {
        val startTime = System.nanoTime()
        val request = chain.request()

        val response = chain.proceed(request)
        val endTime = System.nanoTime()
        // Elapsed time covers the interceptors after this one, AuthInterceptor included, as well
        // as the network call.
        val duration = TimeUnit.NANOSECONDS.toMillis(endTime - startTime)

        val body = response.body ?: return response


        val source = body.source()
        // Requesting Long.MAX_VALUE bytes loads the entire body into the source's buffer; reading
        // a clone leaves that buffer intact for a response returned unchanged.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer

        val contentType = body.contentType()
        val charset: Charset = contentType?.charset(Charset.forName("UTF-8")) ?: Charset.forName("UTF-8")

        val bodyString = buffer.clone().readString(charset)

        Log.d(TAG, LINE)
        Log.d(TAG, "[RESPONSE] ${response.code} ${response.message} (${duration}ms)")
        Log.d(TAG, "  URL: ${request.url}")

        if (response.code == 200) {
            try {
                Log.d(TAG, "  Encrypted: ${bodyString.length} chars")
                // An empty body makes Gson return null, so the code check below throws and the
                // catch returns the original response.
                val encryptedData = gson.fromJson(bodyString, EncryptedResponse::class.java)

                if (encryptedData.code == 1) {
                    encryptedData.data?.let { data ->
                        val decrypted = AES256Util.decrypt(data)
                        Log.d(TAG, "  Decrypted: ${decrypted.length} chars")

                        // The raw body may escape slashes as \/ while Gson unescapes them, so data
                        // is re-escaped to match the raw text: a body with "data":"ab\/c" parses
                        // to ab/c, which is searched for as "ab\/c". The decrypted text is
                        // inserted without quotes, so it lands as JSON.
                        val decryptedBodyString = bodyString.replace("\"${data.replace("/", "\\/")}\"", decrypted)
                        Log.d(TAG, "  Decrypted: ${decryptedBodyString.length} chars")

                        Log.d(TAG, "[END RESPONSE]")
                        Log.d(TAG, LINE)

                        // The rebuilt body is labelled application/json whatever the original
                        // content type was.
                        val newBody = decryptedBodyString.toResponseBody("application/json".toMediaType())
                        return response.newBuilder().body(newBody).build()
                    }
                    Log.d(TAG, "  Body: $bodyString")
                    Log.d(TAG, "[END RESPONSE]")
                    Log.d(TAG, LINE)
                    return response
                } else {
                    Log.d(TAG, "[END RESPONSE]")
                    return response
                }
            } catch (e: Exception) {
                Log.e(TAG, "  Decryption Error: ${e.message}")
                Log.d(TAG, "[END RESPONSE]")
                Log.d(TAG, LINE)
                return response
            }
        }

        Log.d(TAG, "[END RESPONSE]")

        return response
    }

    // 请求数据加密
    private fun encryptedRequest(chain: Interceptor.Chain, request: Request): Response {
        val body = request.body
        val encryptedBody = if (body != null && request.method == "POST") {
            val buffer = okio.Buffer()
            body.writeTo(buffer)
            val bodyString = buffer.readUtf8()
            buffer.close()

            val encrypted = AES256Util.encrypt(bodyString)
            val mediaType = body.contentType()
            val encryptedJson = """{"data":"$encrypted"}"""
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
        /**
         * A tag separate from HttpLoggerInterceptor's lets response logs be filtered apart from
         * request logs.
         */
        private const val TAG = "HTTP_LOG2"
        private const val LINE = "-------------------------------------------------"
    }
}
