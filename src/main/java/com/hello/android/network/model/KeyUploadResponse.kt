/*
 * Payload with one nullable device_id string; an absent key leaves deviceId null.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class KeyUploadResponse(
    @SerializedName("device_id") val deviceId: String?
)
