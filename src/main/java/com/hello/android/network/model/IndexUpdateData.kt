/*
 * All three values arrive as strings, so any numeric comparison of version or min needs parsing
 * first.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class IndexUpdateData(
    @SerializedName("version") val version: String,
    @SerializedName("url") val url: String,
    @SerializedName("min") val min: String               // minimum supported version code
)
