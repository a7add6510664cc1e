/*
 * Username and password pair, serialized by Gson under keys matching the property names.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class RegisterRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
