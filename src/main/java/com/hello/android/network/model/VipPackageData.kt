package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

/**
 * Wraps the non-null package list read from the packages key.
 */
data class VipPackageData(
    @SerializedName("packages") val packages: List<VipPackage>
)
