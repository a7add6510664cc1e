/*
 * Price and discount arrive as strings, so arithmetic on them needs parsing. Every field is
 * non-null.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class VipPackage(
    @SerializedName("package_id") val packageId: String,
    @SerializedName("name") val name: String,
    @SerializedName("price") val price: String,
    @SerializedName("discount") val discount: String
)
