/*
 * Registration envelope carrying the same LoginData payload as login, or null.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class RegisterResponse(
    @SerializedName("code") val code: Int,
    @SerializedName("msg") val message: String,
    @SerializedName("data") val data: LoginData?
)
