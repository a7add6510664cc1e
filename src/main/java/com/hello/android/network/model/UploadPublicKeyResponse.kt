/*
 * Envelope for a public key upload: integer code, msg as message, and a nullable KeyUploadResponse
 * payload.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class UploadPublicKeyResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("data") val data: KeyUploadResponse?
)
