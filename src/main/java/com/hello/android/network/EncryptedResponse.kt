/*
 * Envelope DecryptionInterceptor parses from HTTP 200 bodies; code 1 with non-null data triggers
 * decryption.
 */
package com.hello.android.network

import com.google.gson.annotations.SerializedName

data class EncryptedResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("data") val data: String?
)
