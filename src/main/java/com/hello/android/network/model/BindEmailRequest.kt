/*
 * Holds email, code and password strings, each mapped by Gson to a same-named JSON key.
 */
package com.hello.android.network.model

import com.google.gson.annotations.SerializedName

data class BindEmailRequest(
    @SerializedName("email") val email: String,
    @SerializedName("code") val code: String,
    @SerializedName("password") val password: String
)
