/*
 * Carries one device id string, written by Gson under the JSON key device_id.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class AutoLoginRequest(
    @SerializedName("device_id") val deviceId: String
)
