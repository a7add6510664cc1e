/*
 * Holds a single non-null url string read from the url key.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class ShareInfoData(
    @SerializedName("url") val url: String
)
